package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of GalleryBannerAdapter. */
final class BannerViewHolder {
	ImageView image;
	TextView title, description;

	BannerViewHolder(GalleryBannerAdapter adapter, byte unused) {
	}
}
