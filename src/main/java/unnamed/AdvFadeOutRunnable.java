/*
 * Fades the ad view from full to zero opacity over one second, hides it, and releases one count of
 * the done latch that AdvPopupTask waits on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3411624.PhoneGap;

public final class AdvFadeOutRunnable implements Runnable {
	
	private PhoneGap phoneGap; 
	
	public AdvFadeOutRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}
	
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		this.phoneGap.adView.startAnimation(animation);
		
		this.phoneGap.adView.setVisibility(View.GONE);
		
		PhoneGap.doneLatch().countDown();
	}
}
