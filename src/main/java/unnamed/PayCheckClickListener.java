/*
 * Starts a payment check on a background thread when a dialog button is pressed. The dialog and
 * the position given at construction travel on to PayCheckTask and its success runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.WeShopPayActivity;

public final class PayCheckClickListener implements DialogInterface.OnClickListener {

	final WeShopPayActivity activity;
	final int position;
	
	public PayCheckClickListener(WeShopPayActivity weShopPayActivity, int position) {
		activity = weShopPayActivity;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int which) {
		(new Thread(new PayCheckTask(this, dialoginterface))).start();
	}

}
