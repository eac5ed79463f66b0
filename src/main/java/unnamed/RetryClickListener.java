package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGridImgTxtView;

/**
 * Positive button: it reshows the progress dialog and reruns the same load task on a new thread.
 */
final class RetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask outer;

	RetryClickListener(ErrorDialogTask errorDialogTask) {
		outer = errorDialogTask;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		CListGridImgTxtView.getProgressDialog(outer.outer.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(outer.outer.view)).start();
	}
}
