package unnamed;

import android.view.View;
import android.widget.ImageView;

/** The photo field's picture and its clear button. */
public class ImageHolder {
	public ImageView imageView;
	public View clearButton;
}
