package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.view.CListGridImgTxtView;

/**
 * Offers retry or finish after a failed load. Any exception while building or showing the dialog
 * is swallowed, so nothing appears.
 */
final class ErrorDialogTask implements Runnable {
	private Exception exception;
	final PageLoadTask outer;

	ErrorDialogTask(PageLoadTask pageLoadTask, Exception exception) {
		outer = pageLoadTask;
		this.exception = exception;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CListGridImgTxtView
					.getHostActivity(outer.view)).setIcon(2130837672).setTitle(2131165224)
					.setMessage(exception.getMessage()).setPositiveButton(
							2131165223, new RetryClickListener(this)).setNegativeButton(
							2131165225, new FinishClickListener2(this)).show();
		} catch (Exception e) {
		}
	}
}
