/*
 * Runnable that calls MListView.loadData for its list view, the same work MListViewLoadTask does.
 */
package unnamed;

import cn.zhui.client3411624.view.MListView;

public final class MListViewRefreshTask implements Runnable {
    private MListView listView;

    public MListViewRefreshTask(MListView mListView) {
        this.listView = mListView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MListView.loadData(this.listView);
    }
}
