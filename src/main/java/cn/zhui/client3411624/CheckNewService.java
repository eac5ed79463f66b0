package cn.zhui.client3411624;

import java.util.Calendar;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

import unnamed.ApiClient;
import unnamed.ZhuiNoticeInfo;

/**
 * Asks the server for a new notice every "interval" minutes, between the hours "starttime" and
 * "endtime" of the settings; a new notice vibrates (when "vibrate" is on) and shows AlarmAlert.
 */
public class CheckNewService extends Service {
	private SharedPreferences prefs;
	private Handler handler;
	private final Runnable check = new Runnable() {
		public void run() {
			checkNew();
		}
	};
	private final Runnable poll = new Runnable() {
		public void run() {
			new Thread(check).start();
			handler.postDelayed(this, Integer.parseInt(prefs.getString("interval", "30")) * 60000L);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences("cn.zhui.client3411624_preferences", MODE_PRIVATE);
		handler = new Handler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.removeCallbacks(poll);
		handler.post(poll);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(poll);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void checkNew() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (hour < Integer.parseInt(prefs.getString("starttime", "0")) || hour > Integer.parseInt(prefs.getString("endtime", "23")))
			return;
		try {
			ZhuiNoticeInfo info = ApiClient.checkNew(this, prefs.getLong("NewLastID", 0));
			if (info == null)
				return;
			prefs.edit().putLong("NewLastID", info.newLastId).commit();
			if (prefs.getBoolean("vibrate", true))
				((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
			startActivity(new Intent(this, AlarmAlert.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("ZhuiNoticeInfo", info));
		} catch (Exception e) {
			ApiClient.logWarn("ZhuiDebug", "check new: " + e);
		}
	}
}
