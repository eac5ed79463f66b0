package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for Google Maps' GoogleMap: draws no map, but keeps what is put on it (markers, the
 * camera, the my-location layer) and shows a marker's info window in its MapView.
 */
public final class GoogleMap {
	/** Gives the view shown for a marker's info window. */
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	private final MapView mapView;
	private final UiSettings uiSettings = new UiSettings();
	private final ArrayList markers = new ArrayList();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
	private boolean myLocation;
	private InfoWindowAdapter infoWindowAdapter;
	private View infoWindow;

	GoogleMap(MapView mapView) {
		this.mapView = mapView;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocation;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.position;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update.position;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	/** The markers on the map, in the order they were added. */
	public List getMarkers() {
		return markers;
	}

	public void clear() {
		markers.clear();
		showInfoWindow(null);
	}

	/** The info window shown now, or null. */
	public View getShownInfoWindow() {
		return infoWindow;
	}

	/** Shows marker's info window (null: none), as a tap on the marker does. */
	public void showInfoWindow(Marker marker) {
		if (infoWindow != null)
			mapView.removeView(infoWindow);
		infoWindow = null;
		if (marker == null || infoWindowAdapter == null)
			return;
		infoWindow = infoWindowAdapter.getInfoWindow(marker);
		if (infoWindow == null)
			infoWindow = infoWindowAdapter.getInfoContents(marker);
		if (infoWindow != null) {
			if (infoWindow.getParent() != null)
				((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
			mapView.addView(infoWindow);
		}
	}
}
