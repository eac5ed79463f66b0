/*
 * Flips the map view's locating flag and applies the new state. When locating turns on, it starts
 * the location client if needed, applies location options, requests a fix, enables the compass and
 * shows the selected button. When it turns off, it stops the client if running, disables the
 * compass and restores the normal button.
 */
package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListMapView;

final class MapLocateToggleTask implements Runnable {
	private MapLocateClickListener parent;

	MapLocateToggleTask(MapLocateClickListener listener) {
		parent = listener;
	}

	@Override
	public final void run() {
		CListMapView.setLocating(parent.mapView, !CListMapView.isLocating(parent.mapView));

		if(CListMapView.isLocating(parent.mapView)) { // 开启定位
			if (!CListMapView.getLocationClient(parent.mapView).isStarted()) {
				CListMapView.getLocationClient(parent.mapView).start(); // 启动定位客户端
			}

			CListMapView.applyLocationOption(parent.mapView);
			// 请求定位
			CListMapView.getLocationClient(parent.mapView).requestLocation();
			CListMapView.getLocationOverlay(parent.mapView).enableCompass();//启用指南针
			// 设置按钮背景
			CListMapView.getLocateButton(parent.mapView).setBackgroundResource(
					R.drawable.tx_gmap_locate_selected);
		} else { // 关闭定位
			if (CListMapView.getLocationClient(parent.mapView).isStarted()) {
				CListMapView.getLocationClient(parent.mapView).stop(); // 停止定位客户端
			}

			CListMapView.getLocationOverlay(parent.mapView).disableCompass();// 关闭指南针
			CListMapView.getLocateButton(parent.mapView).setBackgroundResource(R.drawable.tx_gmap_locate_normal);
		}
	}

}
