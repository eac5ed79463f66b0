/*
 * Posted to the add view's handler when updating an existing receiver fails. It shows the
 * ApiResponse message through WeShopReceiverAddressAddView.showError.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

final class AddressUpdateFailRunnable implements Runnable {
	
	private AddressSaveTask saveTask;
	private ApiResponse result;

	AddressUpdateFailRunnable(AddressSaveTask saveTask, ApiResponse result) {
		this.saveTask = saveTask;
		this.result = result;
	}
	
	public final void run() {
		WeShopReceiverAddressAddView.showError(saveTask.saveClick.addressView, 
				WeShopReceiverAddressAddView.getBaseActivity(saveTask.saveClick.addressView), 
				result.message);
	}
	

}
