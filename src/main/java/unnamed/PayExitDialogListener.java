/*
 * Asks for confirmation before leaving payment. A click shows an alert whose OK button runs
 * PayExitConfirmListener; the cancel button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopPayActivity;

public final class PayExitDialogListener implements View.OnClickListener {

	final WeShopPayActivity activity;
	
	public PayExitDialogListener(WeShopPayActivity weShopPayActivity) {
		activity = weShopPayActivity;
	}

	@Override
	public final void onClick(View view) {
		(new AlertDialog.Builder(activity)).setIcon(R.drawable.ic_launcher_weshop).setTitle(R.string.notice_title).setMessage(R.string.pay_exit_confirm).setPositiveButton(R.string.button_ok, new PayExitConfirmListener(this)).setNegativeButton(R.string.button_cancel, null).show();
	}

}
