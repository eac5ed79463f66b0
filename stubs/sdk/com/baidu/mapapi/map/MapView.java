/*
 * Keeps zoom, centre, overlays and state in fields; draws nothing.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu Map SDK's MapView: draws no map, but keeps what is put on it (overlays,
 * child views at map points, zoom and centre, zoom controls) and its saved state.
 */
public class MapView extends ViewGroup {
	/** A child view's place on the map. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}

	private final MapController controller = new MapController();
	private final ArrayList overlays = new ArrayList();
	private boolean zoomControls;
	private boolean destroyed;
	private boolean paused;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}

	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	public boolean isBuiltInZoomControls() {
		return zoomControls;
	}

	public void onResume() {
		paused = false;
	}

	public void onPause() {
		paused = true;
	}

	public boolean isPaused() {
		return paused;
	}

	public void destroy() {
		destroyed = true;
		overlays.clear();
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("baidu.zoom", controller.getZoomLevel());
		if (controller.getMapCenter() != null)
			state.putIntArray("baidu.center", new int[] { controller.getMapCenter().getLatitudeE6(),
					controller.getMapCenter().getLongitudeE6() });
	}

	public void onRestoreInstanceState(Bundle state) {
		controller.setZoom(state.getInt("baidu.zoom", controller.getZoomLevel()));
		int[] center = state.getIntArray("baidu.center");
		if (center != null)
			controller.setCenter(new GeoPoint(center[0], center[1]));
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
		}
	}
}
