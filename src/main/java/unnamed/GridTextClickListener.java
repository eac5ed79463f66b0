package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListGridView;

final class GridTextClickListener  implements View.OnClickListener {
	private GridTextAdapter parent;
	private ActionItem item;

	GridTextClickListener(GridTextAdapter t, ActionItem i) {
			parent = t;
			item = i;
	}

	@Override
	public final void onClick(View arg0) {
		// The tab is selected before reloading, so the reload runs with the tapped tab.
		CListGridView.selectTab(parent.gridView, item);
		CListGridView.reloadData(parent.gridView);
	}
}
