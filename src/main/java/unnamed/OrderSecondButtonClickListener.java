/*
 * Asks before an order row's second action runs. OK goes to OrderActionConfirmListener, which
 * reads adapter and group from this listener. Cancel goes to OrderDialogDismissListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** Asks before an order row's second action (pay, confirm receipt) runs. */
final class OrderSecondButtonClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderGroup group;

	OrderSecondButtonClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void onClick(View v) {
		// The second action's title fills the order_action_confirm text, so the group needs at
		// least two actions.
		new AlertDialog.Builder(adapter.activity).setTitle(cn.zhui.client3411624.R.string.tip)
				.setMessage(adapter.activity.getString(cn.zhui.client3411624.R.string.order_action_confirm,
						((ActionItem) group.actions.get(1)).title))
				.setPositiveButton(cn.zhui.client3411624.R.string.ok, new OrderActionConfirmListener(this))
				.setNegativeButton(cn.zhui.client3411624.R.string.cancel, new OrderDialogDismissListener(adapter.orderView)).show();
	}
}
