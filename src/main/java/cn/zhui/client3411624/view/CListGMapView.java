/*
 * Builds a full-screen Google map inside the inherited content layout and lays a row of locate,
 * refresh and close buttons along its bottom edge. It then connects a location client and asks a
 * map helper to load the places. The helper and the button listeners reach the map, the locate
 * button, the location client and the locating flag through the static accessors below, while the
 * activity itself only holds that state. The location client is connected in onCreate and
 * disconnected in onDestroy, before the base class tears the activity down.
 */
package cn.zhui.client3411624.view;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.CloseClickListener;
import unnamed.GMapListHelper;
import unnamed.GMapLocateClickListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoAdapter;
import unnamed.RefreshClickListener;

/**
 * The places of a list (the "ActionItem" extra) on a Google map, with buttons to follow my
 * position, reload the places and close.
 */
public class CListGMapView extends BaseActivity {
	/**
	 * Created with the activity on the UI thread, so work posted to it from other threads runs
	 * there. It is public, so other classes post to it without an accessor.
	 */
	public Handler handler = new Handler();
	public GMapListHelper mapHelper;
	private GoogleMap map;
	private LocationClient locationClient;
	private ImageButton locateButton;
	private boolean locating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MapView mapView = new MapView(this);
		map = mapView.getMap();
		// Marker info windows are drawn by this adapter in place of the map's default bubble.
		map.setInfoWindowAdapter(new MarkerInfoAdapter(this));
		mapView.setOnTouchListener(new MapTouchListener(this));
		contentLayout.addView(mapView,
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
		LinearLayout buttons = new LinearLayout(this);
		locateButton = new ImageButton(this);
		locateButton.setBackgroundResource(R.drawable.tx_gmap_locate_normal);
		locateButton.setOnClickListener(new GMapLocateClickListener(this));
		buttons.addView(locateButton);
		Button refresh = new Button(this);
		refresh.setText(R.string.map_refresh);
		refresh.setOnClickListener(new RefreshClickListener(this));
		buttons.addView(refresh);
		Button close = new Button(this);
		close.setText(R.string.close_text);
		close.setOnClickListener(new CloseClickListener(this));
		buttons.addView(close);
		// The button row only wraps its buttons and is pinned to the bottom of the relative
		// content layout. Because it is added after the map, it is drawn over it.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		contentLayout.addView(buttons, lp);
		locationClient = new LocationClient(this);
		locationClient.connect();
		// Created last, once the map, the locate button and the connecting location client that
		// the accessors hand out are all set.
		mapHelper = new GMapListHelper(this);
		mapHelper.refresh();
	}

	@Override
	protected void onDestroy() {
		locationClient.disconnect();
		super.onDestroy();
	}

	public static boolean isLocating(CListGMapView v) {
		return v.locating;
	}

	public static void setLocating(CListGMapView v, boolean locating) {
		v.locating = locating;
	}

	public static GoogleMap getMap(CListGMapView v) {
		return v.map;
	}

	public static View getLocateButton(CListGMapView v) {
		return v.locateButton;
	}

	/** Whether GPS or network positioning is switched on. */
	public static boolean isLocationServiceEnabled(CListGMapView v) {
		// Either provider being on is enough for true. No check is made here that a position is
		// already known.
		LocationManager manager = (LocationManager) v.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static LocationClient getLocationClient(CListGMapView v) {
		return v.locationClient;
	}
}
