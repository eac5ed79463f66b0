package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of GridTextAdapter. */
final class GridTextHolder {
	TextView textView;
	ImageView imageView;

	GridTextHolder(GridTextAdapter adapter) {
	}
}
