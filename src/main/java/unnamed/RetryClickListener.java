/*
 * Retry button of the load-error dialog. It shows the progress dialog again and runs the view's
 * load task on a new thread, without changing the page or request parameters.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGridImgTxtView;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask errorTask;

	RetryClickListener(ErrorDialogTask errorDialogTask) {
		errorTask = errorDialogTask;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		CListGridImgTxtView.getProgressDialog(errorTask.outer.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(errorTask.outer.view)).start();
	}
}
