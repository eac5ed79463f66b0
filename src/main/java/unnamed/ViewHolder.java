package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one home cell. */
final class ViewHolder {
	ImageView icon;
	TextView title;
	TextView badge;

	ViewHolder(ItemAdapter adapter) {
	}
}
