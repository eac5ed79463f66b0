/*
 * Fetches logistics data for the selected item's action parameter, dismisses the loading dialog
 * and posts the result to the UI handler inside a LogisticUpdateRunnable.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopLogisticView;

final class LogisticLoadRunnable implements Runnable {
	final LogisticClickListener listener;
	
	LogisticLoadRunnable(LogisticClickListener clickListener) {
		listener = clickListener;
	}
	
	public final void run() {
		try {
			LogisticResult result = ApiClient.getLogistic(WeShopLogisticView.getBaseActivity(listener.logisticView), listener.item.actionParam);
			WeShopLogisticView.getLoadingDialog(listener.logisticView).dismiss();
			WeShopLogisticView.getUiHandler(listener.logisticView).post(new LogisticUpdateRunnable(this, result));
		} catch (Exception ex) {
			// On failure the dialog is still dismissed, but nothing is posted.
			WeShopLogisticView.getLoadingDialog(listener.logisticView).dismiss();
			ex.printStackTrace();
		}
	}
}
