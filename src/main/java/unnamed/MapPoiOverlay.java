/*
 * Marks result items on the map and drives a popup and actions for them. The constructor turns
 * each item that has both coordinates into a GeoPoint. It appends an OverlayItem to the view's
 * overlay item list and records the item in placed, so overlay index i pairs with placed.get(i). A
 * tap on an unselected marker moves the popup there, shows the item's title and remembers the
 * index; a tap on the selected marker launches its action. Any map tap hides the popup first.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client3411624.MapCardActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapPoiOverlay extends ItemizedOverlay {
	private CListMapView mapView;
	private ArrayList items;
	// the item of each OverlayItem, by overlay index
	private ArrayList placed = new ArrayList();
	/**
	 * Indexed like items; entries for items skipped for empty coordinates stay null.
	 */
	private GeoPoint[] points;
	private TextView titleView;

	public MapPoiOverlay(CListMapView pMapView, Drawable marker,
			ArrayList pItems, MapView baseMapView) {
		super(marker, baseMapView);

		mapView = pMapView;
		items = pItems;
		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; ++i) {
			// Items with an empty latitude or longitude get no marker, so overlay indices can run
			// behind item indices: with items A, B (empty) and C, overlay index 1 is C.
			if (((ListItem) items.get(i)).detail.mapItem.latitude.equals("")
					|| ((ListItem) items.get(i)).detail.mapItem.longitude.equals("")) {
				continue;
			}

			// 地图上显示覆盖物信息
			points[i] = new GeoPoint((int) (Double.parseDouble(//
					((ListItem) items.get(i)).detail.mapItem.latitude) * 1e6), //
					(int) (Double.parseDouble(//
							((ListItem) items.get(i)).detail.mapItem.longitude) * 1e6));

			// 设置覆盖物的地点
			CListMapView.getOverlayItems(pMapView).add(
					new OverlayItem(points[i], "", ""));
			placed.add(items.get(i));
		}

	}

	@Override
	protected final boolean onTap(int i) {
		// A tap on the already selected marker acts on it; a tap on any other marker selects it.
		if (CListMapView.getSelectedIndex(mapView) == i) {
			ListItem item = ((ListItem) placed.get(CListMapView.getSelectedIndex(mapView)));
			if (item.actions != null && item.actions.size() > 0) {
				// The first action is the fallback, and the first one flagged isDefault replaces
				// it.
				ActionItem action = (ActionItem) item.actions.get(0);
				for (int j = 0; j < item.actions.size(); ++j) {
					if (((ActionItem) item.actions.get(j)).isDefault) {
						action = (ActionItem) item.actions.get(j);
						break;
					}
				}

				// The selection is reset to -1 before acting, so the next tap on this marker
				// selects it again rather than acting.
				if (action != null) {
					// 未选择任何浮层
					CListMapView.setSelectedIndex(mapView, -1);
					// actionType 16 opens MapCardActivity with the item's map data; any other type
					// goes through ActionLauncher.
					if (action.actionType == 16) {
						Intent intent = new Intent(CListMapView.getActivity(mapView),
								MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						// 新建包数据
						Bundle bundle = new Bundle();
						// 放入地图条目
						bundle.putSerializable("mapitem", item.detail.mapItem);

						// 附加到Intent
						intent.putExtras(bundle);
						CListMapView.getActivity(mapView).startActivity(intent);
						return true;
					}
					ActionLauncher.launch(CListMapView.getActivity(mapView), action, null);
				}

				// When the selected item has no actions, control falls through to the final return
				// and the selection is kept.
				return true;
			}
		}
		else {
			// 获得地点
			GeoPoint pt = ((OverlayItem) CListMapView.getOverlayItems(mapView).get(i))
					.getPoint();
			// 更新弹出窗口布局
			CListMapView.getMapView().updateViewLayout(
					CListMapView.getPopupView(),//
					new MapView.LayoutParams(//
							ViewGroup.LayoutParams.WRAP_CONTENT,//
							ViewGroup.LayoutParams.WRAP_CONTENT,//
							pt,//
							1)//
			);

			// The layout update above has moved the popup to the marker's point before it is
			// shown.
			CListMapView.getPopupView().setVisibility(View.VISIBLE);

			titleView = (TextView) CListMapView.getPopupView().findViewById(
					R.id.title);
			titleView.setText(((ListItem) placed.get(i)).detail.mapItem.title);

			CListMapView.setSelectedIndex(mapView, i);

		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint pt, MapView mapView) {
		// The popup is hidden on every map tap before the superclass handles the tap.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(pt, mapView);
	}
}
