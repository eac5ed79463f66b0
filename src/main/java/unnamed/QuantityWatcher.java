/*
 * After each edit, parses the field and, only if it holds a whole number above 0 that differs from
 * the line's quantity, sets the item's quantity and passes the old value to
 * WeShopOrderCartView.changeQuantity. Empty or non-numeric text, 0 and negative numbers leave the
 * item unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3411624.view.WeShopOrderCartView;

/** A quantity typed into a cart line: a whole number of at least 1 becomes the line's quantity. */
final class QuantityWatcher implements TextWatcher {
	private OrderCartAdapter adapter;
	private OrderCartItem item;

	QuantityWatcher(OrderCartAdapter adapter, OrderCartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void afterTextChanged(Editable text) {
		try {
			int quantity = Integer.parseInt(text.toString());
			if (quantity > 0 && quantity != item.quantity) {
				// The old quantity is saved before the overwrite so changeQuantity can tell what
				// it changed from, e.g. 2 to 5.
				int standing = item.quantity;
				item.quantity = quantity;
				WeShopOrderCartView.changeQuantity(adapter.listView, item, standing);
			}
		} catch (NumberFormatException e) {
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
