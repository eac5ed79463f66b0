/*
 * Sets up the map from the stored result. It centres on the first result item at zoom 14, enables
 * the built-in zoom controls, builds a marker overlay for all items and adds it to the map. It
 * then inflates a popup view, attaches it to the map and hides it until a marker is tapped. The
 * overlay's constructor fills the view's overlay item list that addItem reads, so the overlay must
 * be built before that call.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 地图初始化任务
 * 
 */
public final class MapInitTask implements Runnable {
	private CListMapView mapView;

	/**
	 * 构造方法
	 * 
	 * @param pMapView
	 *            地图视图
	 */
	public MapInitTask(CListMapView pMapView) {
		mapView = pMapView;
	}

	@Override
	public final void run() {
		// Decimal-degree strings are scaled to integer microdegrees, for example "1.5" becomes
		// 1500000; the first item must hold numeric coordinates, or parseDouble throws.
		GeoPoint point = new GeoPoint(//
				(int) (Double.parseDouble( //
						((ListItem) CListMapView.getResult(mapView).items.get(0)).detail.mapItem.latitude
						) * 1e6)//
				, (int) (Double.parseDouble(//
						((ListItem) CListMapView.getResult(mapView).items.get(0)).detail.mapItem.longitude//
						) * 1e6));

		// 地图初始化
		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(point);
		CListMapView.getMapController(mapView).enableClick(true);

		// 设置放大缩小按钮样式
		CListMapView.getMapView().setBuiltInZoomControls(true);

		// 地点标记图片
		Drawable marker = mapView.getResources().getDrawable(
				R.drawable.map_marker);
		// A Drawable has zero-sized bounds until they are set, so the marker gets its intrinsic
		// size with its top-left at 0,0.
		marker.setBounds(
				0,
				0,
				marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight()
				);

		// 设置覆盖物
		CListMapView.setOverlay(mapView,
				new MapPoiOverlay(//
						mapView, //
						marker, //
						CListMapView.getResult(mapView).items, //
						CListMapView.getMapView()//
				));

		// 加入地图覆盖物
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
		CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));

		// 刷新地图覆盖物
		CListMapView.getMapView().refresh();
		// 加载弹出窗口视图
		CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater()
				.inflate(R.layout.map_popup, null));

		// 设置MapView子视图布局参数
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(//
				ViewGroup.LayoutParams.WRAP_CONTENT,//
				ViewGroup.LayoutParams.WRAP_CONTENT,//
				null, //
				0)//
		);

		// 隐藏弹出窗口
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
