package com.baidu.location;

import java.util.ArrayList;

import android.content.Context;

/**
 * Stand-in for the Baidu Location SDK's LocationClient. It has no positioning of its own: the fix
 * given to setLocation (what the device would report) goes to the listeners on each
 * requestLocation while the client is started.
 */
public class LocationClient {
	private BDLocation location;
	private final ArrayList listeners = new ArrayList();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	/** The fix the device reports from now on (null: none). */
	public void setLocation(BDLocation fix) {
		location = fix;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public LocationClientOption getLocOption() {
		return option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** 0 when the request was made, 1 when the client is not started. */
	public int requestLocation() {
		if (!started)
			return 1;
		for (int i = 0; i < listeners.size(); i++)
			((BDLocationListener) listeners.get(i)).onReceiveLocation(location);
		return 0;
	}
}
