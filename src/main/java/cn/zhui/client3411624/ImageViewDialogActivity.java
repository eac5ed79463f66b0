/*
 * Builds a vertical layout in code: the image named by the "SourceID" extra, loaded through
 * ImageLoader, above a button whose ImageDialogClickListener is given this activity. The id stays
 * in sourceId, and getSourceId hands it to code that holds only the activity.
 */
package cn.zhui.client3411624;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;

/** A picture enlarged in a dialog; "view" opens it in the full image viewer. */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once, when the screen is created. If the extra is absent, getStringExtra gives
		// null, and getSourceId returns that null.
		sourceId = getIntent().getStringExtra("SourceID");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView image = new ImageView(this);
		image.setId(R.id.dialog_image);
		new ImageLoader(this).loadImage(this, sourceId, image, 0, 0, null, 0);
		layout.addView(image,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Button view = new Button(this);
		view.setId(R.id.dialog_view);
		view.setText(R.string.view_full_image);
		view.setOnClickListener(new ImageDialogClickListener(this));
		layout.addView(view);
		setContentView(layout);
	}

	public static String getSourceId(ImageViewDialogActivity a) {
		return a.sourceId;
	}
}
