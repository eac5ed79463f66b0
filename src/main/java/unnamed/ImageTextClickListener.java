/*
 * Opens the tapped cell's entry through ActionLauncher on the adapter's activity, using the
 * flagged default action or else the first one; an entry without actions ignores the tap.
 */
package unnamed;

import android.view.View;

/** Opens the tapped cell's default action. */
final class ImageTextClickListener implements View.OnClickListener {
	private ImageTextAdapter adapter;
	private ListItem item;

	ImageTextClickListener(ImageTextAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		if (item.defaultAction() != null)
			ActionLauncher.launch(adapter.activity, item.defaultAction(), null);
	}
}
