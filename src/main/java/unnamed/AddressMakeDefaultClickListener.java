/*
 * A click handler that shows the detail view's progress dialog and then starts a new thread
 * running AddressMakeDefaultTask for the receiver shown in that view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopReceiverAddressDetailView;

public final class AddressMakeDefaultClickListener implements View.OnClickListener {
	
	final WeShopReceiverAddressDetailView view;
	
	public AddressMakeDefaultClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

	public void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
		Thread thread = new Thread(new AddressMakeDefaultTask(this));
		thread.start();
	}

}
