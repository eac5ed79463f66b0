package com.baidu.mapapi;

/** Stand-in for Baidu map SDK's MKGeneralListener: network and key-check results. */
public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
