package unnamed;

import android.widget.TextView;

/** The label of a row of the area picker. */
final class CityItemHolder {
	TextView label;

	CityItemHolder(CityListAdapter adapter, byte unused) {
	}
}
