/*
 * Reacts to a change of the interval list preference in the local settings screen. It shows the
 * label of the chosen value as the summary and stores the raw value under "interval" in the app's
 * private preferences. When the Push_Type string resource is "http", it also restarts
 * CheckNewService. Returning true lets the preference accept the change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3411624.CheckNewService;
import cn.zhui.client3411624.LocalSettingsActivity;
import cn.zhui.client3411624.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
    
    private LocalSettingsActivity activity;
    private ListPreference preference;
    
    public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        
        // update UI
        int selectedIdx = 0;
        // Finds the new value among the first three entries of intervalValues. The label at the
        // same index becomes the summary.
        for (; selectedIdx < 3; selectedIdx++) {
            if (this.activity.intervalValues[selectedIdx].equals(newValue)) {
                break;
            }
        }
        this.preference.setSummary(this.activity.intervalLabels[selectedIdx]);
        
        // save this value
        SharedPreferences sharedPref = this.activity.getSharedPreferences("cn.zhui.client3411624_preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("interval", (String) newValue);
        editor.commit();
        
        // update service
        if (this.activity.getString(R.string.Push_Type).equals("http")) {
            // Stopping before starting makes a service that is already running start again.
            Intent intent = new Intent(this.activity, CheckNewService.class);
            this.activity.stopService(intent);
            this.activity.startService(intent);
        }
        
        return true;
    }
}
