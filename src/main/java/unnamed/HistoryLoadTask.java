package unnamed;

import cn.zhui.client3411624.view.WeShopMessageHistroyListView;

/** Loads the message history on a worker thread and has the list show it. */
final class HistoryLoadTask implements Runnable {
	private HistoryListLoader loader;

	HistoryLoadTask(HistoryListLoader loader) {
		this.loader = loader;
	}

	public final void run() {
		MessageHistoryResult result = null;
		try {
			result = ApiClient.getMessageHistory(WeShopMessageHistroyListView.getActivity(loader.historyView));
		} catch (Exception e) {
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.showHistory(loader.historyView, result);
	}
}
