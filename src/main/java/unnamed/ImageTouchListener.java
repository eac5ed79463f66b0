package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.R;

/** Marks a cell while it is pressed; the touch goes on to the cell's click listener. */
final class ImageTouchListener implements View.OnTouchListener {
	private ImageTextAdapter adapter;

	ImageTouchListener(ImageTextAdapter adapter) {
		this.adapter = adapter;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.list_bg_pressed));
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.list_bg_normal));
		return false;
	}
}
