/*
 * Runnable posted to the view's handler when a detail load throws. It shows an alert with the
 * exception's message, a retry button that starts a new load and a close button that finishes the
 * activity. Any exception raised while building the dialog is printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CommodityDetailPageView;

final class DetailLoadErrorDialog implements Runnable {
	final DetailLoadTask task;
	private Exception error;
	
	DetailLoadErrorDialog(DetailLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(task.view)).setIcon(R.drawable.alert_dialog_icon)
			.setTitle(R.string.tip)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry, new DetailLoadRetryListener(this))
			.setNegativeButton(R.string.close_text, new ErrorDialogExitListener(this)).show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
