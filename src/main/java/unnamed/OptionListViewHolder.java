package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an options row. */
final class OptionListViewHolder {
	TextView title;
	ImageView icon;

	OptionListViewHolder(OptionListAdapter adapter) {
	}
}
