package cn.zhui.client3411624.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import cn.zhui.client3411624.BaseActivity;

/**
 * The page layer of BaseActivity, over the list of the group's pages: a drag to the right slides
 * it aside, unless a page that needs sideways drags itself made it untouchable.
 */
public class SlideLayout extends FrameLayout {
	private boolean touchable = true;
	private float downX;

	public SlideLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	/** A drag to the right is taken from the page. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downX = event.getX();
		return touchable && event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - downX > 60;
	}

	/** The drag taken from the page slides it aside when the finger lifts. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			((BaseActivity) getContext()).showPages(true);
		return true;
	}
}
