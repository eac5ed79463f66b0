/*
 * Tints an options row with the pressed colour on touch down, and with the normal colour on every
 * other touch action, so a move already reverts it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.R;

/** A pressed options row shows the press colour until released. */
final class OptionTouchListener implements View.OnTouchListener {
	private OptionListAdapter adapter;
	private int position;

	OptionTouchListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public boolean onTouch(View v, MotionEvent event) {
		v.setBackgroundColor(adapter.activity.getResources().getColor(
				event.getAction() == MotionEvent.ACTION_DOWN ? R.color.list_bg_pressed : R.color.list_bg_normal));
		// Returning false leaves the touch unconsumed, so the row's own click handling still runs.
		return false;
	}
}
