/*
 * Retry button of the load-error dialog. It shows the view's progress dialog and then starts the
 * view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CommodityDetailPageView;

final class DetailLoadRetryListener implements DialogInterface.OnClickListener {
	private DetailLoadErrorDialog dialog;

	DetailLoadRetryListener(DetailLoadErrorDialog errorDialog) {
		dialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		CommodityDetailPageView.getProgressDialog(dialog.task.view).show();
		new Thread(CommodityDetailPageView.getLoadTask(dialog.task.view)).start();
	}
}
