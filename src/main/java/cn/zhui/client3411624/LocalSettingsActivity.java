/*
 * Loads the preferences from local_settings, then gives each preference a summary and a change
 * listener built with this activity and that preference. The two check boxes show an enabled or
 * disabled text, the interval list shows its current entry label, and the start and end lists show
 * the chosen hour. The interval value and label arrays are read from resources into public fields
 * here.
 */
package cn.zhui.client3411624;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/** The notification settings: push notices on or off, vibration, how often, and between which hours. */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public CharSequence[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.settings_interval_values);
		intervalLabels = getResources().getTextArray(R.array.settings_interval_labels);
		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		// The summary shows the saved state when the screen opens. Later changes go through the
		// listener set on the next line.
		notify.setSummary(notify.isChecked() ? R.string.settings_enable : R.string.settings_disnable);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.settings_enable : R.string.settings_disnable);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		// The hours 0 to 23, as text, serve as both labels and stored values, so picking "7"
		// stores "7".
		String[] hours = new String[24];
		for (int i = 0; i < 24; i++)
			hours[i] = String.valueOf(i);
		ListPreference start = (ListPreference) findPreference("starttime");
		ListPreference end = (ListPreference) findPreference("endtime");
		start.setEntries(hours);
		start.setEntryValues(hours);
		// The summary is the saved hour followed by the settings_current_time text.
		start.setSummary(start.getValue() + getString(R.string.settings_current_time));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		end.setEntries(hours);
		end.setEntryValues(hours);
		end.setSummary(end.getValue() + getString(R.string.settings_current_time));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
	}
}
