package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu Map SDK's ItemizedOverlay: keeps its markers. A tap on the map comes in
 * as onTap(GeoPoint, MapView); a tap on a marker's point goes on to onTap(index).
 */
public class ItemizedOverlay extends Overlay {
	private final ArrayList items = new ArrayList();
	private final Drawable marker;
	private final MapView mapView;

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(List list) {
		items.addAll(list);
	}

	public OverlayItem getItem(int index) {
		return (OverlayItem) items.get(index);
	}

	public int size() {
		return items.size();
	}

	public Drawable getMarker() {
		return marker;
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < items.size(); i++)
			if (getItem(i).getPoint().equals(point))
				return onTap(i);
		return false;
	}
}
