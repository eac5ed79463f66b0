/*
 * Shows the ListItem entries in items as rows of a list view, with each title rendered from HTML.
 * Callers fill items directly, and getItemId is simply the row position.
 */
package unnamed;

import java.util.ArrayList;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.CListView;

/** The rows of CListView: an entry's title; a long press offers to remove it. */
public final class CListAdapter extends BaseAdapter {
	public final ArrayList items = new ArrayList();
	public final CListView listView;
	public final Context context;

	public CListAdapter(Context context, CListView listView) {
		this.context = context;
		this.listView = listView;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is already a ListItemView. Any other view is
		// replaced by a new row.
		ListItemView row = convertView instanceof ListItemView ? (ListItemView) convertView
				: new ListItemView(CListView.getActivity(listView), context);
		ListItem item = (ListItem) items.get(position);
		row.titleView.setText(Html.fromHtml(item.title));
		// A new listener is bound on every call, so a long press on a recycled row acts on the
		// item it shows now rather than the one it first held.
		row.setOnLongClickListener(new ListDeleteHandler(this, item));
		return row;
	}
}
