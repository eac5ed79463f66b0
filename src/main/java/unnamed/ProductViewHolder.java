package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of GalleryBannerAdapter. */
final class ProductViewHolder {
	ImageView image;
	TextView title, price, oldPrice;

	ProductViewHolder(GalleryBannerAdapter adapter, byte unused) {
	}
}
