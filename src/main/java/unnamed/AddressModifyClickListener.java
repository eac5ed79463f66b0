/*
 * Opens the edit screen for the receiver shown in the detail view. It builds an intent to
 * BaseActivity carrying IsModify=true, the ReceiverInfo and an ActionItem whose actionType is 213,
 * and starts it for a result with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopReceiverAddressDetailView;

public final class AddressModifyClickListener implements View.OnClickListener {
	
	private WeShopReceiverAddressDetailView view;
	
	public AddressModifyClickListener(WeShopReceiverAddressDetailView owner) {
		this.view = owner;
	}

	public void onClick(View v) {
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getBaseActivity(view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 213;
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressDetailView.getBaseActivity(view).startActivityForResult(intent, 60234);
		// startActivityForResult returns without waiting for the new screen, so the dialog shown
		// above closes almost at once.
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
	}
}
