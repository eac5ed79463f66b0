/*
 * Shows an alert with the server's message, or the connection-failed text when no result came. It
 * then counts down main's latch so the code waiting on it can go on.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

/** Shows why the automatic registration failed; home then loads without an account. */
final class RegisterFailedRunnable implements Runnable {
	private RegisterTask task;

	RegisterFailedRunnable(RegisterTask task) {
		this.task = task;
	}

	public final void run() {
		new AlertDialog.Builder(task.context).setIcon(R.drawable.ic_notification).setTitle(R.string.prompt_caption_hint)
				.setMessage(task.result == null ? task.context.getString(R.string.connect_failed) : task.result.status.message).setPositiveButton(R.string.simple_ok, null).show();
		// Counted down as soon as the dialog is shown, not when the user dismisses it.
		main.getLatch().countDown();
	}
}
