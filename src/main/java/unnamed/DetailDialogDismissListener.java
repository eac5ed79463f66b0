package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class DetailDialogDismissListener implements DialogInterface.OnClickListener
{
	/**
	 * The view is not kept, because the only action is closing the dialog.
	 */
	public DetailDialogDismissListener(WeShopDetailPageView view)
	{
	}
	/**
	 * Any button closes the dialog, whatever its index.
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
