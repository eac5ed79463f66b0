package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.WeShopPayActivity;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

	public DialogDismissListener2(WeShopPayActivity activity)
	{

	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
