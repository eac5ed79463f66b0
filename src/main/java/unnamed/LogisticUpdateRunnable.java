package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.view.WeShopLogisticView;

/** Shows the shipping events of the parcel picked, or why they could not be had. */
final class LogisticUpdateRunnable implements Runnable {
	private LogisticLoadRunnable loader;
	private LogisticResult result;

	LogisticUpdateRunnable(LogisticLoadRunnable loader, LogisticResult result) {
		this.loader = loader;
		this.result = result;
	}

	public final void run() {
		if (result.status.success)
			WeShopLogisticView.showEvents(loader.listener.logisticView, result);
		else
			Toast.makeText(WeShopLogisticView.getBaseActivity(loader.listener.logisticView), result.status.message,
					Toast.LENGTH_SHORT).show();
	}
}
