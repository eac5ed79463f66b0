/*
 * Runs on the UI thread when the server answers the update check with a failed status. It closes
 * the loading dialog and shows the server's message.
 */
package unnamed;

import cn.zhui.client3411624.OptionListActivity;

/** The server refused the update check: its message. */
final class UpdateFailedRunnable implements Runnable {
	private UpdateCheckRunnable task;
	private UpdateResponse response;

	UpdateFailedRunnable(UpdateCheckRunnable task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	public void run() {
		OptionListActivity.getLoadingDialog(task.listener.adapter.activity).dismiss();
		// The whole status is passed along with its message so showMessage can act on it.
		ActionLauncher.showMessage(task.listener.adapter.activity, response.apiResponse.message, response.apiResponse);
	}
}
