/*
 * Holds the views and label colour of one ImageTextAdapter cell; the constructor keeps neither
 * argument and sets no field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of one cell of ImageTextAdapter. */
final class ImageTextHolder {
	ImageView imageView;
	TextView titleView, labelView, priceView, originalPriceView;
	RelativeLayout tabLayout;
	int labelColor;

	ImageTextHolder(ImageTextAdapter adapter, byte unused) {
	}
}
