package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu Map SDK's MapController: keeps the zoom level and the centre. */
public class MapController {
	private int zoom = 12;
	private GeoPoint center;
	private boolean clickable;

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public void enableClick(boolean clickable) {
		this.clickable = clickable;
	}

	/** Moves to point; message is sent when the move is done (at once here). */
	public void animateTo(GeoPoint point, android.os.Message message) {
		center = point;
		if (message != null)
			message.sendToTarget();
	}
}
