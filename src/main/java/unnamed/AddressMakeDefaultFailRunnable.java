/*
 * Posted to the detail view's handler after a failed make-default request, it shows the server's
 * message as an error through the view's activity.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopReceiverAddressDetailView;

/** Shows why the receiver could not be made the default. */
final class AddressMakeDefaultFailRunnable implements Runnable {
	private AddressMakeDefaultTask task;
	private ApiResponse result;

	AddressMakeDefaultFailRunnable(AddressMakeDefaultTask task, ApiResponse result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopReceiverAddressDetailView.showError(task.clickListener.view,
				WeShopReceiverAddressDetailView.getBaseActivity(task.clickListener.view), result.message);
	}
}
