/*
 * Holds the grid adapter and one cell's list item. A click on a cell with no default action does
 * nothing.
 */
package unnamed;

import android.view.View;

/** Opens the tapped cell's default action. */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ListItem item;

	GridImageClickListener(GridImageAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		if (item.defaultAction() != null)
			ActionLauncher.launch(adapter.activity, item.defaultAction(), null);
	}
}
