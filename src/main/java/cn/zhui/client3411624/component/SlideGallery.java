package cn.zhui.client3411624.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A strip of pictures that can also be stepped from another thread: each step is posted to it. */
public class SlideGallery extends Gallery {
	public SlideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNext() {
		step(1);
	}

	public void showPrevious() {
		step(-1);
	}

	private void step(final int by) {
		post(new Runnable() {
			public void run() {
				int to = getSelectedItemPosition() + by;
				if (to >= 0 && to < getCount())
					setSelection(to, true);
			}
		});
	}
}
