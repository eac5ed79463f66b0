/*
 * Fetches one page of list data off the UI thread and stores it in the CListFullView, then hands
 * display work to the UI thread. A failed status posts FullViewShowListRunnable, success calls
 * postUpdate, and an exception clears the loading flag and posts FullViewErrorRunnable.
 */
package unnamed;

import cn.zhui.client3411624.view.CListFullView;

/**
 * 加载数据（线程）
 *
 */
public final class FullViewLoadRunnable implements Runnable {
	final CListFullView view;

	public FullViewLoadRunnable(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The flag is set before the request so that the scroll listener does not start a second
		// load in the meantime.
		CListFullView.setLoading(view, true);
		try {
			CListFullView.setData(view, ApiClient.loadList(CListFullView.getHostActivity(view), CListFullView.getRequestKey(view), "", CListFullView.getPage(view), 0, CListFullView.getExtraParam(view)));
			CListFullView.setLoadFailed(view, false);
			if(!CListFullView.getData(view).status.success) {
                ApiResponse response = CListFullView.getData(view).status;
                String message = CListFullView.getData(view).status.message;
                CListFullView.getHandler(view).post(new FullViewShowListRunnable(this, response, message));
			} else {
				CListFullView.postUpdate(view);
			}
		} catch(Exception exception) {
			CListFullView.setLoading(view, false);
			CListFullView.getHandler(view).post(new FullViewErrorRunnable(this, exception));
		}
	}
}
