package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of ImageTextAdapter. */
final class TextItemHolder {
	ImageView imageView;
	TextView titleView, descriptionView;

	TextItemHolder(ImageTextAdapter adapter, byte unused) {
	}
}
