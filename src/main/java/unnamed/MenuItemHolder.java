package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A menu row's icon and label, kept in the row's tag. */
public final class MenuItemHolder {
	ImageView icon;
	TextView label;

	MenuItemHolder(Object adapter) {
	}
}
