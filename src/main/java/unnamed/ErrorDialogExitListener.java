/*
 * Close button of the load-error dialog. It finishes the detail view's activity, so the user
 * leaves the screen instead of retrying the load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CommodityDetailPageView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
	private DetailLoadErrorDialog dialog;
	
	ErrorDialogExitListener(DetailLoadErrorDialog errorDialog) {
		dialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		CommodityDetailPageView.getActivity(dialog.task.view).finish();
	}
}
