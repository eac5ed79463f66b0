package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for Baidu map SDK's BMapManager. It cannot have a key checked by Baidu here, so every
 * key is refused: init reports permission error 0 to the listener.
 */
public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		listener.onGetPermissionState(0);
		return false;
	}
}
