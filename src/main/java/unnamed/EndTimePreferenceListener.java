/*
 * Handles a new choice in the reminder end time list on the settings screen. It shows the chosen
 * value followed by the settings_current_time text as the list's summary, and commits the value as
 * a string under "endtime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3411624.LocalSettingsActivity;
import cn.zhui.client3411624.R;

/**
 * Mobile receive reminder time end time OnPreferenceChange Listener
 * 
 *
 */
public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	/**
	 * The settings screen
	 */
	private LocalSettingsActivity activity;
	
	/**
	 * End time preference
	 */
	private ListPreference preference;

	/**
	 * Constructor
	 * @param activity
	 * @param preference 
	 */
	public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}


	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		
		// newValue is a String for a ListPreference. For example, choosing "22" gives a summary of
		// "22" followed by the resource text.
		this.preference.setSummary((String)newValue + activity.getString(R.string.settings_current_time));

		// commit writes synchronously, so the stored value is in place before this handler
		// returns.
		SharedPreferences settings = activity.getSharedPreferences("cn.zhui.client3411624_preferences",Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEdit = settings.edit();
		prefEdit.putString("endtime", (String) newValue);	        
		prefEdit.commit();
		// Returning true lets the ListPreference keep the new value too.
		return true;

	}
}
