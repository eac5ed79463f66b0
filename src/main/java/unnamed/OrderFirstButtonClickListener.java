/*
 * On a tap, launches the order group's first action on the adapter's activity with no extra
 * argument. The group needs at least one action, or get(0) throws.
 */
package unnamed;

import android.view.View;

/** Launches an order row's first action. */
final class OrderFirstButtonClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup group;

	OrderFirstButtonClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, (ActionItem) group.actions.get(0), null);
	}
}
