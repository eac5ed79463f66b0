/*
 * Runs off the UI thread after a delete is confirmed and asks the server through ApiClient to
 * remove the entry. On success it posts RemoveItemTask to the list's handler; otherwise it shows
 * the server's message or a load error.
 */
package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListView;

/** Removes an entry of CListView's list on the server; done, the row goes (RemoveItemTask). */
final class ListDeleteRunnable implements Runnable {
	final ListDeleteConfirmListener outer;

	ListDeleteRunnable(ListDeleteConfirmListener outer) {
		this.outer = outer;
	}

	public final void run() {
		CListView list = outer.handler.adapter.listView;
		try {
			ApiResponse result = ApiClient.deleteListItem(CListView.getActivity(list), CListView.getRequest(list),
					outer.handler.item.id);
			// Only a success changes the list, and that change runs on the handler's thread.
			if (result.success)
				CListView.getHandler(list).post(new RemoveItemTask(this));
			else
				ActionLauncher.showMessage(CListView.getActivity(list), result.message, result);
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "list delete", e);
			ActionLauncher.showMessage(CListView.getActivity(list), CListView.getActivity(list).getString(R.string.tx_data_load_error), null);
		}
	}
}
