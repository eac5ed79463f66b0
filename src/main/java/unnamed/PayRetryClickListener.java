package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopPayActivity;

/** The payment plugin did not start: ask for the payment again and start it again. */
final class PayRetryClickListener implements DialogInterface.OnClickListener {
	private OrderPayTask task;

	PayRetryClickListener(OrderPayTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeShopPayActivity activity = task.activity;
		WeShopPayActivity.setDialog(activity, ProgressDialog.show(activity, "", activity.getString(R.string.loading_text)));
		new OrderPayTask(activity, WeShopPayActivity.getTids(activity), WeShopPayActivity.getTid(activity), activity, 2).execute();
	}
}
