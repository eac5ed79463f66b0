/*
 * On destroy, stops the location client when one exists, then destroys the map view returned by
 * CListMapView.getMapView().
 */
package unnamed;

import cn.zhui.client3411624.view.CListMapView;

public final class MapDestroyListener implements DestroyCallback {
	private CListMapView mapView;

	public MapDestroyListener(CListMapView pMapView) {
		mapView = pMapView;
	}

	@Override
	public final void onDestroy() {
		 // 结束定位功能
		 if (CListMapView.getLocationClient(mapView) != null) {
			 CListMapView.getLocationClient(mapView).stop();
		 }
		 CListMapView.getMapView().destroy();
	}
}
