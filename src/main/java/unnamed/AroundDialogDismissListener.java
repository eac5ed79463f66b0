/*
 * Dialog button handler that closes the dialog on any button press; the around view passed to the
 * constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeShopAroundView;

public final class AroundDialogDismissListener implements DialogInterface.OnClickListener {
	
	public AroundDialogDismissListener(WeShopAroundView listView){}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
