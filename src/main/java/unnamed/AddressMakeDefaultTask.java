/*
 * Background work for the make-default click. It sets the shown receiver's isDefault flag and
 * sends the whole receiver through ApiClient.updateReceiver. On success it finishes the host
 * activity with result code 10003 and an empty intent; on failure it posts
 * AddressMakeDefaultFailRunnable to the view's handler with the response.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.view.WeShopReceiverAddressDetailView;

final class AddressMakeDefaultTask implements Runnable {
	
	final AddressMakeDefaultClickListener clickListener;
	
	AddressMakeDefaultTask(AddressMakeDefaultClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		// The flag is set on the shared receiver object before the request, so it stays true in
		// memory even when the update fails.
		WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.view).isDefault = true;
		try {
			ApiResponse result = ApiClient.updateReceiver(WeShopReceiverAddressDetailView.getBaseActivity(this.clickListener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.view));
			if (!result.success) {
				WeShopReceiverAddressDetailView.getHandler(this.clickListener.view).post(new AddressMakeDefaultFailRunnable(this, result));
			} else {
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getBaseActivity(this.clickListener.view).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getBaseActivity(this.clickListener.view).finish();
			}
			// The progress dialog opened by AddressMakeDefaultClickListener is dismissed on the
			// normal path here and on the exception path below.
			WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.view).dismiss();
		} 
		catch (Exception exception) {
			WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.view).dismiss();
			exception.printStackTrace();
		}
		
	}

}
