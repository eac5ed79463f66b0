/*
 * Builds and shows the load-error dialog after PageLoadTask posts this task to the UI handler. The
 * dialog shows the exception's message, and offers a retry button (RetryClickListener) and a close
 * button (ErrorDialogCloseListener).
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGridImgTxtView;

final class ErrorDialogTask implements Runnable {
	private Exception exception;
	/**
	 * Read by both button listeners to reach the grid view.
	 */
	final PageLoadTask outer;

	ErrorDialogTask(PageLoadTask pageLoadTask, Exception exception) {
		outer = pageLoadTask;
		this.exception = exception;
	}

	public final void run() {
		// Any exception from building or showing the dialog is swallowed, so the error then goes
		// unshown.
		try {
			new AlertDialog.Builder(CListGridImgTxtView
					.getHostActivity(outer.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip)
					.setMessage(exception.getMessage()).setPositiveButton(
							R.string.retry, new RetryClickListener(this)).setNegativeButton(
							R.string.close_text, new ErrorDialogCloseListener(this)).show();
		} catch (Exception e) {
		}
	}
}
