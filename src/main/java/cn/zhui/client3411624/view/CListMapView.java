/*
 * Shows the places of one list on a Baidu map. setup builds the map with a my-location overlay and
 * a locate button, wires the host's callbacks, then fetches page 1 of the list on a worker thread.
 * On success the page is kept and MapInitTask is posted to the UI thread, which reads it back
 * through the static accessors. Those accessors take the instance as an argument so the listener
 * classes (locate, location, resume, save, restore, pause, destroy) can read and change its
 * private state. setup must run before any of them, because it creates the controller, overlay and
 * location client they use.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ListPageInfo;
import unnamed.MapDestroyListener;
import unnamed.MapInitTask;
import unnamed.MapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapPoiOverlay;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;

/**
 * The places of a list on a Baidu map: a marker per place, a popup with the tapped place's name,
 * and a button that follows my position.
 */
public class CListMapView extends RelativeLayout {
	/**
	 * Shared by every instance; each setup replaces it, and getMapView returns the map built last.
	 */
	private static MapView mapView;
	private static View popupView;
	private final Handler handler = new Handler();
	/**
	 * Created here but filled by the code that reaches it through getOverlayItems.
	 */
	private final ArrayList overlayItems = new ArrayList();
	/**
	 * One object reused for every position fix, read through getLocationData.
	 */
	private final LocationData locationData = new LocationData();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListPageInfo result;
	private MapController mapController;
	private MapPoiOverlay overlay;
	private MyLocationOverlay locationOverlay;
	private LocationClient locationClient;
	private ImageButton locateButton;
	private boolean locating;
	/**
	 * -1 means no place is selected; changed only through setSelectedIndex.
	 */
	private int selectedIndex = -1;

	public CListMapView(Context context) {
		super(context);
	}

	public CListMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the map, then loads the places of item's list onto it. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		// The map is built here and not in the constructors, so a view inflated from XML stays
		// empty until setup runs.
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locateButton = new ImageButton(activity);
		locateButton.setBackgroundResource(R.drawable.tx_gmap_locate_normal);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		// Margins are raw pixels, so they are not scaled by screen density.
		lp.setMargins(10, 10, 10, 10);
		addView(locateButton, lp);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		// This replaces the host's refresh callback, so the last view set up on an activity is the
		// one that answers it.
		activity.refreshCallback = new MapResumeListener(this);
		activity.addBundleSaver(new MapSaveStateListener(this));
		// The restorer runs only when the activity was recreated with saved state, and it runs
		// before the load thread starts.
		if (activity.savedState != null)
			new MapViewStateRestorer(this).restoreState(activity.savedState);
		// The request runs off the UI thread; load reaches the UI only through handler, which
		// belongs to the thread that created this view.
		new Thread(new Runnable() {
			public void run() {
				load();
			}
		}).start();
	}

	private void load() {
		try {
			// Only page 1 is requested, so the map shows only the places on the first page.
			ListPageInfo page = ApiClient.loadList(activity, actionItem, "", 1, 0, "");
			// There are three outcomes: a refusal shows the server's message and status, an empty
			// page shows the no-place text, and otherwise the page is kept. In the first two cases
			// result stays null and no overlay is built.
			if (!page.status.success) {
				ActionLauncher.showMessage(activity, page.status.message, page.status);
			} else if (page.items.isEmpty()) {
				ActionLauncher.showMessage(activity, activity.getString(R.string.map_no_place), null);
			} else {
				// result is written on the worker thread and read by MapInitTask on the UI thread
				// after the post below.
				result = page;
				handler.post(new MapInitTask(this));
			}
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "map list", e);
			ActionLauncher.showMessage(activity, activity.getString(R.string.tx_data_load_error), null);
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Any change away from VISIBLE, whether to INVISIBLE or GONE, pauses the map; becoming
		// visible again does not resume it here.
		if (visibility != VISIBLE && mapView != null)
			new MapViewPauser(this).pause();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// activity is null when setup never ran; in that case there is nothing to tear down.
		if (activity != null)
			new MapDestroyListener(this).onDestroy();
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static ListPageInfo getResult(CListMapView v) {
		return v.result;
	}

	public static MapController getMapController(CListMapView v) {
		return v.mapController;
	}

	public static void setOverlay(CListMapView v, MapPoiOverlay overlay) {
		v.overlay = overlay;
	}

	public static MapPoiOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	public static ArrayList getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	/** GPS on, in the map's coordinates. */
	public static void applyLocationOption(CListMapView v) {
		// A new option object is built on each call. locationClient must already exist, so setup
		// must have run.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		v.locationClient.setLocOption(option);
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static View getLocateButton(CListMapView v) {
		return v.locateButton;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}
}
