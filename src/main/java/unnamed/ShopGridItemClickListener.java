package unnamed;

import android.view.View;

/** Opens the item of a cell of the shop's grid. */
final class ShopGridItemClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private ShopItem item;

	ShopGridItemClickListener(ShopHomeAdapter adapter, ShopItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
