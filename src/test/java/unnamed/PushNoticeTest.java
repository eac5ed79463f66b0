/*
 * Checks the local notification settings and the CheckNewService polling service. The settings
 * test calls each preference's change listener directly and watches service starts and stops on
 * the application's shadow. The notice test polls twice. The first poll raises AlarmAlert for
 * notice 1 and stores ID 1, so the second raises only notice 2.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3411624.AlarmAlert;
import cn.zhui.client3411624.CheckNewService;
import cn.zhui.client3411624.LocalSettingsActivity;
import cn.zhui.client3411624.main;

/** Notification settings, the polling service and the notice it raises. */
public class PushNoticeTest extends AppBase {
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * The app's default preferences file, where the settings screen and the service keep their
	 * values.
	 */
	SharedPreferences prefs = app.getSharedPreferences("cn.zhui.client3411624_preferences", Context.MODE_PRIVATE);

	/** What the preference does when the user changes it. */
	static boolean change(Preference p, Object value) {
		// Returns the listener's answer; under the Preference contract, true means the new value
		// is accepted. Throws if the preference has no listener.
		return p.getOnPreferenceChangeListener().onPreferenceChange(p, value);
	}

	@Test
	public void settingsStartAndStopThePushService() {
		main m = startMain("demo-login");
		// Menu entry 4 opens LocalSettingsActivity.
		ShellMenuTest.tapMenuEntry(m, 4);
		LocalSettingsActivity s = next(m, LocalSettingsActivity.class);
		CheckBoxPreference notify = (CheckBoxPreference) s.findPreference("bgnotification");
		// Switching notifications on starts the service, stores true and sets the on summary.
		assertTrue(change(notify, true));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals("已开启", notify.getSummary().toString());
		// a new interval restarts the service
		ListPreference interval = (ListPreference) s.findPreference("interval");
		// The interval is stored as a minutes string, so "60" shows as an hour, and the service is
		// stopped and started again.
		change(interval, "60");
		assertEquals("1小时", interval.getSummary().toString());
		assertEquals("60", prefs.getString("interval", ""));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Start time 8 gets an hour summary, and vibrate off is stored as false. Switching
		// notifications off stops the service and stores false.
		change(s.findPreference("starttime"), "8");
		assertEquals("8点", s.findPreference("starttime").getSummary().toString());
		change(s.findPreference("vibrate"), false);
		assertFalse(prefs.getBoolean("vibrate", true));
		change(notify, false);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(prefs.getBoolean("bgnotification", true));
	}

	@Test
	public void newNoticeRaisesAlarmThatOpensTheApp() {
		// startCommand(0, 1) runs one poll. The alert starts asynchronously, so the test waits for
		// the started activity.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmAlert.class.getName(), intent.getComponent().getClassName());
		// NewLastID becomes 1 once notice 1 is raised.
		assertEquals(1, prefs.getLong("NewLastID", 0));
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新品上架，欢迎选购", shadowOf(dialog).getMessage().toString());
		// Confirming opens main with SCID 7, NewLastID 1 and ZhuiType 20, then finishes the alert.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleFor(1);
		Intent open = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), open.getComponent().getClassName());
		assertEquals(7, open.getIntExtra("SCID", 0));
		assertEquals(1, open.getLongExtra("NewLastID", 0));
		assertEquals(20, open.getIntExtra("ZhuiType", 0));
		assertTrue(alert.isFinishing());
		// the next poll raises only the notice after the last one
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		// The second notice's ZhuiNoticeInfo extra carries newLastId 2.
		assertEquals(2, ((ZhuiNoticeInfo) shadowOf(app).getNextStartedActivity().getSerializableExtra("ZhuiNoticeInfo")).newLastId);
	}
}
