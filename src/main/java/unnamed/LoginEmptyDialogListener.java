/*
 * Dialog button handler that takes no action and keeps no reference to the login view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeShopLoginView;

public final class LoginEmptyDialogListener implements android.content.DialogInterface.OnClickListener {
	public LoginEmptyDialogListener(WeShopLoginView view) {
		
	}
		
	public final void onClick(DialogInterface dialog, int which) {}
}
