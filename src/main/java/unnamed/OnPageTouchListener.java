package unnamed;

import android.view.MotionEvent;

/** Sees every touch of the page's activity. */
public interface OnPageTouchListener {
	void onTouchEvent(MotionEvent event);
}
