/*
 * Runnable that calls MListView.loadData for its list view, so a load can be posted or run as a
 * task.
 */
package unnamed;

import cn.zhui.client3411624.view.MListView;

public final class MListViewLoadTask implements Runnable {
    private MListView listView;

    public MListViewLoadTask(MListView mListView) {
        this.listView = mListView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MListView.loadData(this.listView);
    }
}
