/*
 * Bound by the adapter to one gallery picture. A click starts ImageViewDialogActivity from the
 * adapter's activity, passing that picture's URL under "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.ImageViewDialogActivity;

/** A tapped picture of a product's gallery strip opens enlarged. */
final class DetailGalleryClickListener implements View.OnClickListener {
	private DetailImageAdapter adapter;
	private ImageItem item;

	DetailGalleryClickListener(DetailImageAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
