/*
 * Feeds a ListView from items, which starts with one LoadMoreItem row carrying the given label.
 * getView draws each entry as a padded TextView and reuses convertView when it is already a
 * TextView.
 */
package unnamed;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The rows of one of a post's lists: ResultItems, then a LoadMoreItem while pages follow. */
public final class WeiboListAdapter extends BaseAdapter {
	ArrayList items = new ArrayList();
	private Context context;

	public WeiboListAdapter(Context context, String moreLabel) {
		this.context = context;
		items.add(new LoadMoreItem(moreLabel));
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		row.setPadding(12, 12, 12, 12);
		Object item = items.get(position);
		// Any entry that is not a LoadMoreItem is cast to ResultItem, so items may hold only these
		// two kinds. A result row reads name, then "：", content, two spaces and time.
		if (item instanceof LoadMoreItem)
			row.setText(((LoadMoreItem) item).label);
		else
			row.setText(((ResultItem) item).userName + "：" + ((ResultItem) item).content + "  " + ((ResultItem) item).time);
		return row;
	}
}
