/*
 * Asks PhoneGap to show the page; this is posted while AdvPopupTask still waits on the done latch.
 */
package unnamed;

import cn.zhui.client3411624.PhoneGap;

final class AdvWaitRunnable implements Runnable {
	
	private AdvPopupTask task;
	
	AdvWaitRunnable(AdvPopupTask task) {
		this.task = task;
	}
	
	public final void run() {
		PhoneGap.showPage(this.task.phoneGap);
	}
}
