/*
 * Leaves the pay screen once exit is confirmed. It sets result 1, starts BaseActivity for request
 * 60234 with buyok false, the pay activity's toUID and an ActionItem of type 0x30d43, and finishes
 * the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.WeShopPayActivity;

final class PayExitConfirmListener implements DialogInterface.OnClickListener {

	private PayExitDialogListener parent;

	PayExitConfirmListener(PayExitDialogListener payexitdialoglistener)
	{
		parent = payexitdialoglistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int which)
	{
		parent.activity.setResult(1);
		Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
		ActionItem actionitem = new ActionItem();
		actionitem.actionType = 0x30d43;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(parent.activity));
		intent.putExtra("ActionItem", actionitem);
		parent.activity.startActivityForResult(intent, 60234);
		parent.activity.finish();
	}
}
