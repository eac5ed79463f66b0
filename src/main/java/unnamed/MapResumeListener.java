/*
 * On refresh, resumes the map view returned by CListMapView.getMapView().
 */
package unnamed;

import cn.zhui.client3411624.view.CListMapView;

public final class MapResumeListener implements Callback {
	public MapResumeListener(CListMapView mapView) {
	}

	@Override
	public final void onRefresh() {
		CListMapView.getMapView().onResume();
	}
}
