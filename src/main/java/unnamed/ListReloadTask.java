package unnamed;

import cn.zhui.client3411624.view.CListView;

/** Asks for the list again from its first page, after an item opened from it came back. */
final class ListReloadTask implements Runnable {
	private ListActivityResultListener listener;

	ListReloadTask(ListActivityResultListener listener) {
		this.listener = listener;
	}

	public final void run() {
		CListView.setPage(listener.list, 1);
		CListView.setRefreshing(listener.list, true);
		CListView.getFetchTask(listener.list).run();
	}
}
