/*
 * Handles a tap on a tab text cell by marking its ActionItem as the selected tab on the grid view,
 * then reloading the grid's data.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListGridView;

final class GridTextClickListener  implements View.OnClickListener {
	private GridTextAdapter parent;
	private ActionItem item;

	GridTextClickListener(GridTextAdapter adapter, ActionItem actionItem) {
			parent = adapter;
			item = actionItem;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.selectTab(parent.gridView, item);
		CListGridView.reloadData(parent.gridView);
	}
}
