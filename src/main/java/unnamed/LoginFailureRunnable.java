package unnamed;

import android.widget.Toast;

/** Shows why the server refused the login; the login screen stays. */
final class LoginFailureRunnable implements Runnable {
	private LoginRunnable task;
	private LoginResponse result;

	LoginFailureRunnable(LoginRunnable task, LoginResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(task.parent.parent.activity, result.status.message, Toast.LENGTH_SHORT).show();
	}
}
