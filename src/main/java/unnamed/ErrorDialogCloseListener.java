/*
 * Close button of the load-error dialog, which finishes the host activity by reaching the grid
 * view through the ErrorDialogTask and then its PageLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGridImgTxtView;

final class ErrorDialogCloseListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask outer;

	ErrorDialogCloseListener(ErrorDialogTask errorDialogTask) {
		outer = errorDialogTask;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getHostActivity(outer.outer.view).finish();
	}
}
