/*
 * On a button click, posts the locate toggle to the map view's handler, so GMapLocateRunnable does
 * the map work as a queued message.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client3411624.view.CListGMapView;

/**
 * GMAP Layout 的定位按钮事件
 *
 */
public final class GMapLocateClickListener implements OnClickListener {
	final CListGMapView mapView;

	public GMapLocateClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v) {
		mapView.handler.post(new GMapLocateRunnable(this));
	}	
}
