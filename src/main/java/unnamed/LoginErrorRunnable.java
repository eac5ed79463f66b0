/*
 * Runs when the login call threw before any server answer: it logs the exception under the
 * ZhuiDebug tag and shows a short generic load-error toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;

/** The login could not reach the server. */
final class LoginErrorRunnable implements Runnable {
	private LoginRunnable task;
	private Exception error;

	LoginErrorRunnable(LoginRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		ApiClient.logError("ZhuiDebug", "login", error);
		// The toast's activity is reached through the login task's parent, then that object's
		// parent.
		Toast.makeText(task.parent.parent.activity, R.string.tx_data_load_error, Toast.LENGTH_SHORT).show();
	}
}
