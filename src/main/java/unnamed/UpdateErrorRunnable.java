/*
 * Runs on the UI thread when the update check throws. It closes the loading dialog and shows a
 * long toast with the connection-failed text and the exception's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.R;

/** The update check could not reach the server. */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckRunnable task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public void run() {
		// Must come first, or the loading dialog would stay up behind the toast.
		OptionListActivity.getLoadingDialog(task.listener.adapter.activity).dismiss();
		Toast.makeText(task.listener.adapter.activity, task.listener.adapter.activity.getString(R.string.connect_failed) + "：" + error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
