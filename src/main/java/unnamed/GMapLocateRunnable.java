/*
 * Toggles the map's my-location mode. Turning it off disables the location layer and the compass
 * and restores the normal button image. Turning it on does the reverse, then opens the system
 * location settings if location services are off. Otherwise, when the location client is
 * connected, it centres the map on the last known location at zoom 14.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class GMapLocateRunnable implements Runnable {
	private GMapLocateClickListener owner;

	GMapLocateRunnable(GMapLocateClickListener gmaplocateclicklistener) {
		owner = gmaplocateclicklistener;
	}

	@Override
	public final void run() {
		if(CListGMapView.isLocating(owner.mapView)) {
			CListGMapView.getMap(owner.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.tx_gmap_locate_normal);
			CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(false);
			// The branch is chosen from the locating flag, so the flag must be flipped on both
			// paths.
			CListGMapView.setLocating(owner.mapView, false);
		} else {
			CListGMapView.getMap(owner.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.tx_gmap_locate_selected);
			CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(true);
			CListGMapView.setLocating(owner.mapView, true);
			if(!CListGMapView.isLocationServiceEnabled(owner.mapView)) {
				Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
				// Locating stays marked true even when the settings screen is opened, so the next
				// tap turns it off.
				owner.mapView.startActivity(intent);
			} else if(CListGMapView.getLocationClient(owner.mapView) != null && CListGMapView.getLocationClient(owner.mapView).isConnected()) {
				// 尚无定位结果时不移动地图
				Location lastLocation = CListGMapView.getLocationClient(owner.mapView).getLastLocation();
				if(lastLocation != null) {
					CListGMapView.getMap(owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 14F));
				}
			}
		}
	}
}
