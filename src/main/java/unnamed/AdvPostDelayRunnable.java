/*
 * Schedules the activity's hide task on its handler after adItem.value milliseconds, so the ad
 * ends unless a touch removes that task first.
 */
package unnamed;

import cn.zhui.client3411624.PhoneGap;

final class AdvPostDelayRunnable implements Runnable {
	
	private AdvPopupTask task;
	
	AdvPostDelayRunnable(AdvPopupTask task) {
		this.task = task;
	}
	
	public final void run() {
		this.task.phoneGap.handler.postDelayed(PhoneGap.getHideTask(this.task.phoneGap), this.task.phoneGap.adItem.value);
	}
}
