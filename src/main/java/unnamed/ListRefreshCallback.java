/*
 * Refresh callback that passes the list view's current page info to its activity's updatePageInfo.
 */
package unnamed;

import cn.zhui.client3411624.view.CListView;

public final class ListRefreshCallback implements Callback {
    private CListView list;
    
    public ListRefreshCallback(CListView list) {
	this.list = list;
    }

    @Override
    public final void onRefresh() {
	CListView.getActivity(list).updatePageInfo(CListView.getPageInfo(list));
    }
}
