/*
 * On refresh, passes the page result already stored on the detail view to its activity's
 * showDetail, without loading anything new.
 */
package unnamed;

import cn.zhui.client3411624.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements Callback {
	private WeiboDetailPageView detailView;

	public WeiboDetailRefreshListener(WeiboDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onRefresh() {
		WeiboDetailPageView.getActivity(detailView).showDetail(
				WeiboDetailPageView.getPageResult(detailView));
	}

}
