/*
 * Receives location fixes, copies them into the view's location data, refreshes the location
 * overlay and animates the map to the fix.
 */
package unnamed;

import cn.zhui.client3411624.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 定位监听器，位置更新时刷新我的位置并移动地图
 */
public final class MapLocationListener implements BDLocationListener {
	private CListMapView mapView;

	public MapLocationListener(CListMapView pMapView) {
		mapView = pMapView;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix is ignored, so the overlay keeps its last position.
		if (location == null)// 如果获取位置信息为空，返回
		{
			return;
		}

		// 设置个人位置数据
		CListMapView.getLocationData(mapView).latitude = location.getLatitude();
		CListMapView.getLocationData(mapView).longitude = location.getLongitude();
		CListMapView.getLocationData(mapView).accuracy = location.getRadius();

		CListMapView.getLocationData(mapView).direction = location.getDerect();

		CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
		CListMapView.getMapView().refresh();

		// Degrees are scaled to integer microdegrees, for example 1.5 becomes 1500000; the
		// animation is given a message obtained from the view's handler with what set to 1.
		CListMapView.getMapController(mapView).animateTo(new GeoPoint(
				(int) (CListMapView.getLocationData(mapView).latitude* 1e6),
				(int) (CListMapView.getLocationData(mapView).longitude* 1e6))//
				, CListMapView.getHandler(mapView).obtainMessage(1));
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}
}
