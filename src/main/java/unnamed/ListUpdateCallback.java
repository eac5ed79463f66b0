/*
 * Load callback that asks CListView to load its data again with the list's own activity.
 */
package unnamed;

import cn.zhui.client3411624.view.CListView;

public final class ListUpdateCallback implements ListCallback {
    private CListView list;
    
    public ListUpdateCallback(CListView list) {
	this.list = list;
    }

    @Override
    public final void onLoad() {
	CListView.loadData(list, CListView.getActivity(list));
    }
}
