package cn.zhui.client3411624;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;

import unnamed.ClearInitFlagRunnable;
import unnamed.MapGeneralListener;

/** App-wide state: the current activity, the signed-in user, the cart count. */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
	public static MyApplication instance;
	public static Context appContext;
	// the activity in front, for dialogs raised outside an activity
	public static Context currentContext;
	public static boolean isLoggedIn;
	public static long userId;
	public static String userName = "";
	public static String userKey = "";
	public static int cartCount;
	public static int layoutStyle;
	// WeChat's share API
	public static IWXAPI wxApi;
	// false once the map SDK refused the app's key
	public boolean mapPermissionOk = true;
	// true until the main loop has run once after the start
	private boolean initializing = true;
	// source ids of the two partner apps the login page links to; empty: not bound
	public static String firstLinkSourceId = "";
	public static String secondLinkSourceId = "";
	private final ArrayList activities = new ArrayList();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		registerActivityLifecycleCallbacks(this);
		wxApi = new IWXAPI();
		new BMapManager(this).init(getString(R.string.map_key), new MapGeneralListener());
		new Handler().post(new ClearInitFlagRunnable(this));
	}

	public static void setInitializing(MyApplication app, boolean value) {
		app.initializing = value;
	}

	/** Finishes every open activity, before the process exits. */
	public void exitAll() {
		for (int i = activities.size() - 1; i >= 0; i--)
			((Activity) activities.get(i)).finish();
		activities.clear();
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
		currentContext = activity;
	}

	public void onActivityResumed(Activity activity) {
		currentContext = activity;
	}

	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
