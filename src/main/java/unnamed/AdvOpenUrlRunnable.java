/*
 * Loads the URL from the launching intent's "url" extra into the activity; AdvPopupTask posts this
 * as its last step.
 */
package unnamed;

import cn.zhui.client3411624.PhoneGap;

final class AdvOpenUrlRunnable implements Runnable {

	private AdvPopupTask task;
	
	AdvOpenUrlRunnable(AdvPopupTask task) {
		this.task = task;
	}
	
	public final void run() {
		String url = this.task.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.loadUrl(this.task.phoneGap, url);
	}
}
