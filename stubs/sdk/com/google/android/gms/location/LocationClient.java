package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

/**
 * Stand-in for Google Play services' LocationClient. It has no positioning of its own: its last
 * location is the one given to setMockLocation.
 */
public class LocationClient {
	private boolean connected;
	private Location location;

	public LocationClient(Context context) {
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public Location getLastLocation() {
		return location;
	}

	public void setMockLocation(Location location) {
		this.location = location;
	}
}
