/*
 * Handles the locate button by posting a MapLocateToggleTask to the map view's handler, so the
 * toggle runs on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListMapView;

public final class MapLocateClickListener implements android.view.View.OnClickListener {
	final CListMapView mapView;

	public MapLocateClickListener(CListMapView pMapView) {
		mapView = pMapView;
	}

	@Override
	public final void onClick(final View v) {
		CListMapView.getHandler(mapView).post(new MapLocateToggleTask(this));
	}
}
