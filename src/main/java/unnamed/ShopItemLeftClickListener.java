package unnamed;

import android.view.View;

/** Opens the item of a cell of the shop's grid. */
final class ShopItemLeftClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private ShopItem item;

	ShopItemLeftClickListener(ShopHomeAdapter adapter, ShopItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
