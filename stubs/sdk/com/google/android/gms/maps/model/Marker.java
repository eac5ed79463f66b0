package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;


/** Stand-in for Google Maps' Marker; a tap on it shows its info window. */
public final class Marker {
	private final GoogleMap map;
	private final LatLng position;
	private final String title;

	public Marker(GoogleMap map, MarkerOptions options) {
		this.map = map;
		this.position = options.position;
		this.title = options.title;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public void showInfoWindow() {
		map.showInfoWindow(this);
	}

	public void hideInfoWindow() {
		map.showInfoWindow(null);
	}
}
