package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of GalleryTextAdapter. */
final class TextViewHolder {
	TextView text;
	ImageView icon;

	TextViewHolder(GalleryTextAdapter adapter) {
	}
}
