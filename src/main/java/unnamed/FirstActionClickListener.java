/*
 * Click handler holding an order item and the adapter whose activity launches the action.
 */
package unnamed;

import android.view.View;

/** Launches the first action of an order line. */
final class FirstActionClickListener implements View.OnClickListener {
	private ShopOrderAdapter adapter;
	private OrderItem item;

	FirstActionClickListener(ShopOrderAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		// Index 0 is read without a check, so the order item needs at least one action.
		ActionLauncher.launch(adapter.activity, (ActionItem) item.actions.get(0), null);
	}
}
