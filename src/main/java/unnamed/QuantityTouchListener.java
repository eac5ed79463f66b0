package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers the row whose quantity is being typed, so the row keeps the focus when the list redraws. */
final class QuantityTouchListener implements View.OnTouchListener {
	private OrderCartAdapter adapter;
	private int position;

	QuantityTouchListener(OrderCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		adapter.selectedIndex = position;
		return false;
	}
}
