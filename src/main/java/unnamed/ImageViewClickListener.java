/*
 * Dialog button handler that opens ImageViewerActivity with the given source id as the "SourceID"
 * extra; which button was pressed is not checked.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3411624.ImageViewerActivity;

final class ImageViewClickListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private String sourceId;

	ImageViewClickListener(Activity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", this.sourceId);
		activity.startActivity(intent);
	}
}
