/*
 * A dialog button listener that accepts a receiver-address add view but keeps no reference to it.
 * It does nothing when a button is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

public final class AddressEmptyDialogListener implements DialogInterface.OnClickListener {
	
	public AddressEmptyDialogListener(WeShopReceiverAddressAddView addressView) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Intentionally does nothing.
	}

}
