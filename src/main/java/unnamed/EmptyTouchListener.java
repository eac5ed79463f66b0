/*
 * Touch listener that ignores its constructor argument and always returns false, so touches are
 * never consumed and reach the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.view.CListGridView;

public final class EmptyTouchListener implements View.OnTouchListener {
	public EmptyTouchListener(CListGridView cListGridView) {
	}

	public final boolean onTouch(View view, MotionEvent motionEvent) {
		return false;
	}
}
