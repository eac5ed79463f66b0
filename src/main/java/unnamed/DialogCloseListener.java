/*
 * Click listener that dismisses the dialog passed at construction; the WeShopOrderSubmitView
 * argument is accepted but not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3411624.view.WeShopOrderSubmitView;

public final class DialogCloseListener implements View.OnClickListener {

	private Dialog dialog;
	
	public DialogCloseListener(WeShopOrderSubmitView owner, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();	
	}
}
