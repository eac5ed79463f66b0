/*
 * Completes a confirmed payment on the handler's thread. It dismisses the check dialog, sets
 * result 1 and finishes the pay activity. It then starts BaseActivity for request 60234 with buyok
 * true, the toUID, an ActionItem of type 200003 and the clicked position as ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable
	
{
	@Override
	public final void run() {
		task.dialog.dismiss();
		task.outer.activity.setResult(1);
		task.outer.activity.finish();
		Intent intent = new Intent(task.outer.activity.getBaseContext(), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(task.outer.activity));
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("ResultCode", task.outer.position);
		task.outer.activity.startActivityForResult(intent, 60234);
	}

	private PayCheckTask task;

	PaySuccessRunnable(PayCheckTask paycheckclicklistener)
	{
		task = paycheckclicklistener;
	}
}
