package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.view.CommodityDetailPageView;

/**
 * Shows the fetch exception with retry and exit choices, and runs on the UI thread through the
 * view's handler.
 */
final class DetailLoadErrorDialog implements Runnable {
	final DetailLoadTask task;
	private Exception error;
	
	DetailLoadErrorDialog(DetailLoadTask tk, Exception error2) {
		task = tk;
		error = error2;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(task.view)).setIcon(2130837672)
			.setTitle(2131165224)
			.setMessage(error.getMessage())
			.setPositiveButton(2131165223, new ErrorDialogRetryListener2(this))
			.setNegativeButton(2131165225, new ErrorDialogExitListener(this)).show();
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}
	}
}
