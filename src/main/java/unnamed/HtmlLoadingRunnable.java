/*
 * Loads a detail page's HTML for the view's current item and reports the outcome. A loading flag
 * on the view makes overlapping runs return early. Success shows the HTML directly. A failed
 * status or an exception is handed to a runnable posted on the view's handler.
 */
package unnamed;

import cn.zhui.client3411624.view.WeiboDetailPageView;

public final class HtmlLoadingRunnable implements Runnable {

	final WeiboDetailPageView detailView;

	public HtmlLoadingRunnable(WeiboDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void run() {

		// Returning here leaves a run already in progress as the only one working; the flag is set
		// straight after.
		if (WeiboDetailPageView.isLoading(detailView)) {
			return;
		}

		WeiboDetailPageView.setLoading(detailView, true);

		ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");

		try {
			WeiboDetailPageView
					.setPageResult(
							detailView,
							ApiClient
									.loadPage(
											WeiboDetailPageView.getActivity(detailView), 
											
											WeiboDetailPageView.getItem(detailView).zid,
											WeiboDetailPageView.getItem(detailView).actionId, 
											"",
											WeiboDetailPageView.getItem(detailView).actionParam, 
											1, 
											0, 
											"",
											"", 
											200,
											
											WeiboDetailPageView.getItem(detailView),
											true));

			ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");

			// The result is stored on the view first, so both branches read it back from there.
			if (!WeiboDetailPageView.getPageResult(detailView).status.success) {
				ApiResponse result = WeiboDetailPageView.getPageResult(detailView).status;
				WeiboDetailPageView.getHandler(detailView).post(
						new HtmlResultRunnable(this, result));
			} else {
				WeiboDetailPageView.showContent(detailView, WeiboDetailPageView
						.getActivity(detailView),
						WeiboDetailPageView.getPageResult(detailView).detail.html);
				WeiboDetailPageView.setLoading(detailView, false);
				WeiboDetailPageView.getProgressDialog(detailView).dismiss();
			}
		} catch (Exception e) {
			// On an exception the flag is cleared and the dialog dismissed here, before the error
			// dialog is posted.
			e.printStackTrace();
			WeiboDetailPageView.setLoading(detailView, false);
			WeiboDetailPageView.getProgressDialog(detailView).dismiss();
			WeiboDetailPageView.getHandler(detailView).post(new HtmlLoadErrorDialog(this, e));
		}
	}

}
