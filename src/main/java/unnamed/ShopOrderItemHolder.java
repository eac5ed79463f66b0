package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an order line. */
final class ShopOrderItemHolder {
	ImageView image;
	TextView remarkText, titleText, skuText, priceText, countText, firstButton, secondButton;

	ShopOrderItemHolder(ShopOrderAdapter adapter) {
	}
}
