/*
 * On any touch it cancels the pending hide task, hides the ad at once and releases the done latch,
 * so AdvPopupTask goes on to open the URL. It returns true to consume every touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener {

	private AdvShowRunnable showRunnable;

	AdvTouchListener(AdvShowRunnable showRunnable) {
		this.showRunnable = showRunnable;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		
		this.showRunnable.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideTask(this.showRunnable.task.phoneGap));
		this.showRunnable.task.phoneGap.adView.setVisibility(View.GONE);
		PhoneGap.doneLatch().countDown();
		
		return true;
	}
}
