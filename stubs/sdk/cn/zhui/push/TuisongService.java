package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the socket push service (cn.zhui.push): started and stopped, it delivers nothing. */
public class TuisongService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
