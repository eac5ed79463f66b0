package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGMapView;

/**
 * Puts the places of the screen's list on the Google map: a marker per place with coordinates.
 * The camera goes to the first place until the user moves the map.
 */
public final class GMapListHelper {
	private final CListGMapView view;
	private boolean touched;

	public GMapListHelper(CListGMapView view) {
		this.view = view;
	}

	/** Loads the list again and replaces the markers. */
	public void refresh() {
		new Thread(new Runnable() {
			public void run() {
				try {
					final ListPageInfo page = ApiClient.loadList(view, view.actionItem, "", 1, 0, "");
					if (!page.status.success)
						ActionLauncher.showMessage(view, page.status.message, page.status);
					else
						view.handler.post(new Runnable() {
							public void run() {
								show(page);
							}
						});
				} catch (Exception e) {
					ApiClient.logError("ZhuiDebug", "map list", e);
					ActionLauncher.showMessage(view, view.getString(R.string.tx_data_load_error), null);
				}
			}
		}).start();
	}

	public void onMapTouched() {
		touched = true;
	}

	private void show(ListPageInfo page) {
		GoogleMap map = CListGMapView.getMap(view);
		map.clear();
		LatLng first = null;
		for (int i = 0; i < page.items.size(); i++) {
			MapItem place = ((ListItem) page.items.get(i)).detail.mapItem;
			if (place.latitude.equals("") || place.longitude.equals(""))
				continue;
			LatLng position = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
			map.addMarker(new MarkerOptions().position(position).title(place.title));
			if (first == null)
				first = position;
		}
		if (first != null && !touched)
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 14F));
	}
}
