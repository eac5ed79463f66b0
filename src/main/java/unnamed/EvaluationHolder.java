package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a picture cell of the review screen. */
final class EvaluationHolder {
	ImageView image;
	TextView percent;
	View mask;
	ImageView delete;

	EvaluationHolder(EvaluationImageAdapter adapter) {
	}
}
