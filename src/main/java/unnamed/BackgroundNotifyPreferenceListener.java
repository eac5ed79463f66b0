/*
 * Reacts to the background notification checkbox being toggled on the settings screen. It starts
 * or stops the service picked by the app_push_mode string resource, updates the checkbox summary,
 * and commits the new state under "bgnotification". The activity and the checkbox are fixed at
 * construction, and every change is accepted.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3411624.CheckNewService;
import cn.zhui.client3411624.LocalSettingsActivity;
import cn.zhui.client3411624.R;
import cn.zhui.push.TuisongService;

/**
 * Whether or not to start the background service OnPreferenceChange Listener
 * 
 *
 */
public final class BackgroundNotifyPreferenceListener implements Preference.OnPreferenceChangeListener {

	/**
	 * SettingsActivity
	 */
	private LocalSettingsActivity activity;
	
	/**
	 * Notify preference
	 */
	private CheckBoxPreference preference;

	/**
	 * Constructor
	 * @param activity
	 * @param preference 
	 */
	public BackgroundNotifyPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}


	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {

		SharedPreferences settings = activity.getSharedPreferences("cn.zhui.client3411624_preferences",Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEdit = settings.edit();
		// newValue is cast to Boolean, which is the value type a CheckBoxPreference passes.
		if ((Boolean)newValue) {
			
			// The two mode checks are separate. If the mode is neither "http" nor "socket", no
			// service is started, but the summary and the stored flag still change.
			if(activity.getString(R.string.app_push_mode).equals("http")){
				activity.startService(new Intent(activity, CheckNewService.class));
			}

			if(activity.getString(R.string.app_push_mode).equals("socket")){
				activity.startService(new Intent(activity, TuisongService.class));
			}
			
			this.preference.setSummary(activity.getString(R.string.settings_enable));

			prefEdit.putBoolean("bgnotification", true);	        
			prefEdit.commit();

		} else {
			
			// The service is chosen by the same resource as above, so it is the one that the
			// enable branch started for the current mode.
			if(activity.getString(R.string.app_push_mode).equals("http")){
				activity.stopService(new Intent(activity, CheckNewService.class));
			}
			if(activity.getString(R.string.app_push_mode).equals("socket")){
				activity.stopService(new Intent(activity, TuisongService.class));
			}
			
			this.preference.setSummary(activity.getString(R.string.settings_disnable));

			prefEdit.putBoolean("bgnotification", false);	        
			prefEdit.commit();
		}

		// Returning true also lets the CheckBoxPreference store and show the new checked state.
		return true;
	}
}
