/*
 * Handles a tap on the loaded ad icon: it opens the first item's action, then ends the ad early.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.PhoneGap;

final class AdIconClickListener implements View.OnClickListener {
	
	private AdIconLoadTask task;

	AdIconClickListener(AdIconLoadTask task) {
		this.task = task;
	}

	public void onClick(View v) {
		// With an empty list a tap does nothing, and no latch counts down.
		if(this.task.urls.size() > 0) {
			ActionLauncher.launch(this.task.phoneGap, (ActionItem)this.task.urls.get(0), null);
			
			this.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideTask(this.task.phoneGap));
			this.task.phoneGap.adView.setVisibility(View.GONE);
			
			PhoneGap.doneLatch().countDown();
		}
	}
}
