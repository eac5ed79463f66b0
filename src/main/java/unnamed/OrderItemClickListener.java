package unnamed;

import android.view.View;

import cn.zhui.client3411624.BaseActivity;

/** Opens an order of the list (its detail, action 121), or the product of a line of the detail. */
final class OrderItemClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem action;

	OrderItemClickListener(OrderListAdapter adapter, OrderGroup group) {
		activity = adapter.activity;
		action = new ActionItem();
		action.actionType = 121;
		action.actionParam = "OrderID=" + group.id;
		action.title = group.title;
	}

	OrderItemClickListener(ShopOrderAdapter adapter, OrderItem item) {
		activity = adapter.activity;
		action = item.product;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(activity, action, null);
	}
}
