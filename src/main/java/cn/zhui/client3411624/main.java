/*
 * Runs the home screen's start-up. onCreate reads a stored login string, then starts either
 * registration or a login check, and asks for network location updates; a latch holds the content
 * load until the login side is settled. Content loads on a worker thread, started by a 5-second
 * fallback, by a RELOAD intent, or by other classes through getContentLoadTask, and posts to the
 * UI thread through a shared static handler. showContent then fills the title, menu, item grid,
 * group grid, web page, hint icon, cart count and notice. The loading flag keeps a second load
 * from starting while one runs.
 */
package cn.zhui.client3411624;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartCountTask;
import unnamed.DownloadStartListener;
import unnamed.LoadingFadeOutRunnable;
import unnamed.FocusOnTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.HomeIconLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadErrorRunnable;
import unnamed.LoginCheckTask;
import unnamed.MainLocationListener;
import unnamed.MenuBarClickListener;
import unnamed.MainState;
import unnamed.MainWebViewClient;
import unnamed.PrefStore;
import unnamed.RegisterTask;
import unnamed.ToggleVisibilityRunnable;
import unnamed.UpdateNoticeRunnable;
import unnamed.UrlHelper;
import cn.zhui.client3411624.view.BaseMenuBar;

/**
 * The home screen. It registers the device when it has no account yet, waits for a location fix
 * (or its absence), then loads the home content: the item grid, the groups, the home page, the
 * hint icon and the notice.
 */
public class main extends Activity implements BaseMenuBar.OnSettingClickListener {
	public static boolean registered;
	private static boolean loaded;
	/**
	 * Created in onCreate on the UI thread and replaced on each onCreate; worker code posts UI
	 * work through it, here and through getHandler.
	 */
	private static Handler handler;
	/**
	 * Count of one. It is released at once when a login string is already stored; otherwise
	 * something else must count it down, and loadContent waits at most 10 seconds for it either
	 * way.
	 */
	private static CountDownLatch latch;
	public ImageLoader imageLoader;
	private MainState mainState;
	/**
	 * Set before each worker starts and cleared on failure or when the home page has no html; in
	 * other cases it stays set here unless setLoading clears it.
	 */
	private boolean loading;
	private boolean iconsLoaded;
	private Location location;
	private LocationManager locationManager;
	private PrefStore prefs;
	private ItemAdapter itemAdapter;
	private GridView itemGrid;
	private GridView groupGrid;
	private View hintView;
	private Runnable hideRunnable;
	/**
	 * A single instance is reused for every start, so other classes can start the same load
	 * through getContentLoadTask.
	 */
	private final Runnable contentLoadTask = new Runnable() {
		public void run() {
			loadContent();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The cookie sync manager must exist before web views sync cookies through it.
		CookieSyncManager.createInstance(this);
		handler = new Handler();
		imageLoader = new ImageLoader(this);
		prefs = new PrefStore(PreferenceManager.getDefaultSharedPreferences(this));
		itemGrid = (GridView) findViewById(R.id.actionslist);
		groupGrid = (GridView) findViewById(R.id.home_groups);
		hintView = findViewById(R.id.home_hint);
		hideRunnable = new LoadingFadeOutRunnable(this);
		// An empty stored string means the device has no account yet, which picks the registration
		// branch below.
		UrlHelper.loginStr = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		latch = new CountDownLatch(1);
		if (UrlHelper.loginStr.equals("")) {
			new RegisterTask(this).execute();
		} else {
			// The account already exists, so the latch is released now and loadContent does not
			// wait.
			latch.countDown();
			new LoginCheckTask(this).execute();
		}
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		MainLocationListener listener = new MainLocationListener(this);
		try {
			// Updates come at most every 60000 ms with no minimum distance. Any exception is only
			// logged, so start-up carries on without location.
			locationManager.requestLocationUpdates("network", 60000, 0, listener);
		} catch (Exception e) {
			ApiClient.logWarn("GPS", e.toString());
		}
		// With the provider off, the listener is told directly, and no 5-second fallback is
		// scheduled on this path.
		if (!locationManager.isProviderEnabled("network"))
			listener.onProviderDisabled("network");
		else
			// without a fix in time, home loads without one
			handler.postDelayed(new Runnable() {
				public void run() {
					// Loads only when no state has arrived and no load is running, so a load
					// already under way is not started twice.
					if (mainState == null && !loading) {
						loading = true;
						new Thread(contentLoadTask).start();
					}
				}
			}, 5000);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A RELOAD extra starts a fresh load, but only if none is running.
		if (intent.getBooleanExtra("RELOAD", false) && !loading) {
			loading = true;
			new Thread(contentLoadTask).start();
		}
	}

	/** Runs on a worker thread: waits for the registration, then asks for the home content. */
	private void loadContent() {
		// This method runs off the UI thread, so the view change is posted rather than done here.
		handler.post(new ToggleVisibilityRunnable(this, "show"));
		try {
			// The boolean result is ignored: after 10 seconds the home request goes ahead even if
			// the latch was never released.
			latch.await(10, TimeUnit.SECONDS);
			final MainState state = ApiClient.loadHome(this);
			// An unsuccessful status is turned into an exception, so it takes the same error path
			// as a thrown failure.
			if (!state.status.success)
				throw new Exception(state.status.message);
			handler.post(new Runnable() {
				public void run() {
					showContent(state);
				}
			});
		} catch (Exception e) {
			// Clearing the flag lets a later trigger retry.
			loading = false;
			handler.post(new LoadErrorRunnable(this, e));
		}
	}

	private void showContent(MainState state) {
		// Once mainState is set, the 5-second fallback no longer starts a load.
		mainState = state;
		// Copies the layout style and the link source ids into application-wide statics for other
		// screens.
		MyApplication.layoutStyle = state.layoutStyle;
		MyApplication.firstLinkSourceId = state.firstLinkSourceId;
		MyApplication.secondLinkSourceId = state.secondLinkSourceId;
		((TextView) findViewById(R.id.home_title)).setText(state.title);
		BaseMenuBar menuBar = (BaseMenuBar) findViewById(R.id.home_menu_bar);
		menuBar.setup(this, state.menuItems, state.title, this);
		findViewById(R.id.home_menu).setOnClickListener(new MenuBarClickListener(menuBar));
		itemAdapter = new ItemAdapter(this, this, state.items);
		itemGrid.setAdapter(itemAdapter);
		ArrayList labels = new ArrayList();
		// Each group's label is the title of its first item, or an empty string for a group with
		// no items, so labels stay aligned by index with state.groups. For example, groups with
		// items [x, y] and [] give ["x", ""].
		for (int i = 0; i < state.groups.size(); i++) {
			ArrayList items = ((ActionGroup) state.groups.get(i)).items;
			labels.add(items.isEmpty() ? "" : ((ActionItem) items.get(0)).title);
		}
		groupGrid.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, labels));
		groupGrid.setOnItemClickListener(new ItemClickListener(this));
		// Run directly because this method already runs on the UI thread.
		new ToggleVisibilityRunnable(this, "hide").run();
		WebView webView = (WebView) findViewById(R.id.home_web);
		// With html, the page is loaded and loading stays set here. Without html, the web view is
		// hidden and loading is cleared at once.
		if (!state.html.equals("")) {
			webView.setWebViewClient(new MainWebViewClient(this));
			webView.setDownloadListener(new DownloadStartListener(this));
			webView.setOnTouchListener(new FocusOnTouchListener(this));
			webView.loadUrl(ApiClient.getImageUrl(this, state.html, 0, 0));
		} else {
			webView.setVisibility(View.GONE);
			loading = false;
		}
		// An empty iconUrl leaves the hint hidden and schedules no fade.
		if (!state.iconUrl.equals("")) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setOnTouchListener(new HideOnTouchListener(this));
			new HomeIconLoadTask(this, this, (android.widget.ImageView) findViewById(R.id.home_hint_icon), state.items)
					.execute(new String[] { ApiClient.getImageUrl(this, state.iconUrl, 0, 0) });
			// The same hideRunnable instance is exposed through getHideRunnable, so other code can
			// refer to this pending post.
			handler.postDelayed(hideRunnable, 5000);
		}
		new CartCountTask(this, null, itemAdapter, false).execute();
		// A notice shows only when it has an id that differs from the stored NotifyLastID, so a
		// notice already recorded there is not shown again.
		if (!state.noticeId.equals("") && !state.noticeId.equals(prefs.getString("NotifyLastID", "")))
			handler.post(new UpdateNoticeRunnable(this, state.noticeUrl, state.noticeMessage, state.noticeId,
					state.noticeDate));
	}

	/** The menu's settings entry opens the local settings. */
	public void onSettingClick() {
		startActivity(new Intent(this, LocalSettingsActivity.class));
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	/** After the automatic registration the new session is checked. */
	public static void onRegistered(Context context) {
		// Static, so it needs only a context and no activity instance.
		new LoginCheckTask(context).execute();
	}

	public static void setLoaded(boolean value) {
		loaded = value;
	}

	public static void setLoading(main m, boolean value) {
		m.loading = value;
	}

	public static boolean isLoadingContent(main m) {
		return m.loading;
	}

	public static Runnable getContentLoadTask(main m) {
		return m.contentLoadTask;
	}

	public static MainState getMainState(main m) {
		return m.mainState;
	}

	/**
	 * mainState is null until showContent runs, so calling this earlier throws a
	 * NullPointerException.
	 */
	public static boolean isVipMode(main m) {
		return m.mainState.vipMode;
	}

	public static View getHintView(main m) {
		return m.hintView;
	}

	public static Runnable getHideRunnable(main m) {
		return m.hideRunnable;
	}

	public static void setIconsLoaded(main m, boolean value) {
		m.iconsLoaded = value;
	}

	public static Location getLocation(main m) {
		return m.location;
	}

	public static void setLocation(main m, Location value) {
		m.location = value;
	}

	public static LocationManager getLocationManager(main m) {
		return m.locationManager;
	}

	public static PrefStore getPrefs(main m) {
		return m.prefs;
	}

	public static AdapterView getItemGrid(main m) {
		return m.itemGrid;
	}
}
