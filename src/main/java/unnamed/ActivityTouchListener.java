package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;

/**
 * Touch listener that notifies the activity and lets the touch pass on
 *
 */

public final class ActivityTouchListener implements View.OnTouchListener {
	/**
	 * BaseActivity
	 */
	private BaseActivity activity;
	
	
	/**
	 * Init the listener with a activity object
	 * @param activity
	 */
	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
		activity.handleTouch();
		
		return false;
	}
}
