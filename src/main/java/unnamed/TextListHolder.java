package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of TextListAdapter. */
final class TextListHolder {
	TextView textView;
	ImageView iconView;

	TextListHolder(TextListAdapter adapter) {
	}
}
