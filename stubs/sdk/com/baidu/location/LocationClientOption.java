/*
 * The coordinate type defaults to "gcj02".
 */
package com.baidu.location;

/** Stand-in for the Baidu Location SDK's LocationClientOption. */
public class LocationClientOption {
	private boolean openGps;
	private String coorType = "gcj02";

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public boolean isOpenGps() {
		return openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public String getCoorType() {
		return coorType;
	}
}
