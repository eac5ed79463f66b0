package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3411624.R;

/** A long press on a row of CListView asks whether to remove its entry. */
final class ListDeleteHandler implements View.OnLongClickListener {
	final CListAdapter adapter;
	final ListItem item;

	ListDeleteHandler(CListAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final boolean onLongClick(View view) {
		new AlertDialog.Builder(adapter.context).setMessage(R.string.list_delete_confirm)
				.setPositiveButton(R.string.ok, new ListDeleteConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
		return true;
	}
}
