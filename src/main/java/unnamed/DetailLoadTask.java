/*
 * Loads the detail page on a thread started by the retry and reload listeners, then routes the
 * result. An unsuccessful status is posted to the view's handler for showResult. A successful
 * response's detail payload goes to the view's setUI. An exception posts the error dialog.
 */
package unnamed;

import cn.zhui.client3411624.view.CommodityDetailPageView;

public final class DetailLoadTask implements Runnable {
	final CommodityDetailPageView view;
	
	public DetailLoadTask(CommodityDetailPageView v) {
		view = v;
	}
	
	@Override
	public final void run() {
		// The loading flag makes a run that begins while another load is in progress return
		// without doing anything.
		if (!CommodityDetailPageView.isLoading(view)) {
			CommodityDetailPageView.setLoading(view, true);
			ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The response is stored on the view before it is checked, so showDetail later
				// reads this same object through getResponse.
				CommodityDetailPageView.setResponse(view, ApiClient.loadPage(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getActionItem(view).zid, CommodityDetailPageView.getActionItem(view).actionId, "", CommodityDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(view), true));
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!CommodityDetailPageView.getResponse(view).status.success) {
					CommodityDetailPageView.getHandler(view).post(new DetailLoadResultPoster(this, CommodityDetailPageView.getResponse(view).status));
				} else {
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getResponse(view).detail.payload);
					CommodityDetailPageView.setLoading(view, false);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
				// On an exception, the flag and the progress dialog are reset before the error
				// dialog is posted, so that dialog's retry can start a new load.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new DetailLoadErrorDialog(this, e));
			}
		}
	}
}
