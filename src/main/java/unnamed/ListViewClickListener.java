/*
 * Click handler that makes the given XListView start loading more items through startLoadMore.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.component.XListView;

public final class ListViewClickListener implements View.OnClickListener {
	private XListView listView;
	
	public ListViewClickListener(XListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onClick(View v) {
		listView.startLoadMore();
	}
}
