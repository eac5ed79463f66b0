/*
 * Posted to the add view's handler when creating a receiver fails, so that the server's status
 * message is shown through WeShopReceiverAddressAddView.showError on the handler's thread.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

final class AddressSaveFailRunnable implements Runnable {
	private AddressSaveTask saveTask;
	private AddressSubmitResult result;

	AddressSaveFailRunnable(AddressSaveTask saveTask, AddressSubmitResult result) {
		this.saveTask = saveTask;
		this.result = result;
	}
	
	public final void run() {
		WeShopReceiverAddressAddView.showError(this.saveTask.saveClick.addressView, 
				WeShopReceiverAddressAddView.getBaseActivity(this.saveTask.saveClick.addressView), 
				this.result.status.message);
	}
}
