/*
 * Responds to a tap on one text menu entry by recording its ActionItem on the grid view and then
 * calling the view's reload.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListGridImgTxtView;

/**
 * Stores the tapped action as selected before the reload runs.
 */
final class TextClickListener implements View.OnClickListener {
	private TextListAdapter adapter;
	private ActionItem item;

	TextClickListener(TextListAdapter textListAdapter, ActionItem menuItem) {
		adapter = textListAdapter;
		item = menuItem;
	}

	public final void onClick(View view) {
		CListGridImgTxtView.setSelectedAction(adapter.view, item);
		CListGridImgTxtView.reload(adapter.view);
	}
}
