/*
 * Click handler for an order line's button that starts the line's second action on the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

/** Launches the second action of an order line. */
final class SecondActionClickListener implements View.OnClickListener {
	private ShopOrderAdapter adapter;
	private OrderItem item;

	SecondActionClickListener(ShopOrderAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		// Index 1 is the second entry, so the line must carry at least two actions or get throws.
		ActionLauncher.launch(adapter.activity, (ActionItem) item.actions.get(1), null);
	}
}
