package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A cell's views: a gallery thumbnail (image, text) or a viewer menu entry (icon, label). */
final class ItemViewHolder {
	ImageView image;
	TextView text;
	ImageView icon;
	TextView label;

	ItemViewHolder(DetailImageAdapter adapter, byte unused) {
	}

	ItemViewHolder(ImageListAdapter adapter) {
	}
}
