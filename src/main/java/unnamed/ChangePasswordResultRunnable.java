/*
 * Toasts the message it was given as it stands, whether the change succeeded or not, using the
 * activity reached through task.parent.parent.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class ChangePasswordResultRunnable implements Runnable {
	private ChangePasswordRunnable task;
	private String message;

	ChangePasswordResultRunnable(ChangePasswordRunnable task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.parent.parent.activity, message, Toast.LENGTH_SHORT).show();
	}
}
