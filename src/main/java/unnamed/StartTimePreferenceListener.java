/*
 * Handles a new choice in the reminder start time list on the settings screen. It shows the chosen
 * value followed by the settings_current_time text as the list's summary, and commits the value as
 * a string under "starttime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3411624.LocalSettingsActivity;
import cn.zhui.client3411624.R;

/**
 * Mobile receive reminder time start time OnPreferenceChange Listener
 * 
 *
 */
public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	/**
	 * SettingsActivity
	 */
	private LocalSettingsActivity activity;
	
	/**
	 * Start time preference
	 */
	private ListPreference preference;

	/**
	 * Constructor
	 * @param activity
	 * @param preference 
	 */
	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		
		// The parameter named preference shadows the field, so this.preference is needed to update
		// the stored ListPreference. For example, "8" gives "8" followed by the resource text.
		this.preference.setSummary((String)newValue + activity.getString(R.string.settings_current_time));

		// commit writes synchronously, so the stored value is in place before this handler
		// returns.
		SharedPreferences settings = activity.getSharedPreferences("cn.zhui.client3411624_preferences",Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEdit = settings.edit();
		prefEdit.putString("starttime", (String)newValue);	        
		prefEdit.commit();
		// Returning true lets the ListPreference keep the new value too.
		return true;

	}
}
