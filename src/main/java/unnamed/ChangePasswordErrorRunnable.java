/*
 * Reports a failed password change by logging the exception under ZhuiDebug and showing the
 * generic load-error toast through the activity reached via task.parent.parent.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;

/** The password change could not reach the server. */
final class ChangePasswordErrorRunnable implements Runnable {
	private ChangePasswordRunnable task;
	private Exception error;

	ChangePasswordErrorRunnable(ChangePasswordRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		ApiClient.logError("ZhuiDebug", "change password", error);
		Toast.makeText(task.parent.parent.activity, R.string.tx_data_load_error, Toast.LENGTH_SHORT).show();
	}
}
