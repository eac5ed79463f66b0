package unnamed;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3411624.BaseActivity;

/** An adapter of a page's list: each row is made by getItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter(BaseActivity activity, ListConfig listConfig, List items) {
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
