package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.R;

/** A pressed row of a person's posts shows the press colour until released. */
final class PersonTouchListener implements View.OnTouchListener {
	private PersonDetailAdapter adapter;

	PersonTouchListener(PersonDetailAdapter adapter) {
		this.adapter = adapter;
	}

	public boolean onTouch(View v, MotionEvent event) {
		v.setBackgroundColor(adapter.activity.getResources().getColor(
				event.getAction() == MotionEvent.ACTION_DOWN ? R.color.list_bg_pressed : R.color.list_bg_normal));
		return false;
	}
}
