/*
 * Handles the vibrate checkbox on the settings screen. It shows the enabled or disabled text as
 * the checkbox summary and commits the new Boolean under "vibrate".
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3411624.LocalSettingsActivity;
import cn.zhui.client3411624.R;

/**
 * vibrate Listener
 * 
 */
public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
	/**
	 * SettingsActivity
	 */
	private LocalSettingsActivity activity;
	
	/**
	 * vibrate preference
	 */
	private CheckBoxPreference preference;

	/**
	 * Constructor
	 * @param activity
	 * @param preference 
	 */
	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	
	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {

		// newValue is a Boolean for a CheckBoxPreference; true picks settings_enable and false
		// picks settings_disnable.
		this.preference.setSummary(
		(Boolean) newValue ? activity.getString(R.string.settings_enable) : activity.getString(R.string.settings_disnable));

		// The editor calls are chained, and commit writes synchronously before the handler
		// returns.
		activity.getSharedPreferences("cn.zhui.client3411624_preferences",Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) newValue).commit();

		// Returning true lets the checkbox keep its new checked state.
		return true;
	}
}
