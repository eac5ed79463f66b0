/*
 * Forwards every touch on its view to the map helper's onMapTouched and returns false, so the
 * touch still reaches the map.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {
	private CListGMapView view;

	public MapTouchListener(CListGMapView view) {
		this.view = view;
	}

	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// The parameter shadows the field, so this.view is the map screen, not the touched view.
		this.view.mapHelper.onMapTouched();
		return false;
	}
}
