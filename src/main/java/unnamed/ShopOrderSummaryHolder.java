package unnamed;

import android.widget.TextView;

/** The views of an order's summary row. */
final class ShopOrderSummaryHolder {
	TextView amountText, countText, numberText, amountLabel, remarkText;

	ShopOrderSummaryHolder(ShopOrderAdapter adapter) {
	}
}
