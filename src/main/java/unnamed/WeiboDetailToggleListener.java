/*
 * On load, asks the detail view to refresh its page using its own activity, so any reload runs
 * through the view.
 */
package unnamed;

import cn.zhui.client3411624.view.WeiboDetailPageView;

public final class WeiboDetailToggleListener implements ListCallback {

	private WeiboDetailPageView detailView;

	public WeiboDetailToggleListener(WeiboDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onLoad() {
		WeiboDetailPageView.refreshPage(detailView, WeiboDetailPageView
				.getActivity(detailView));
	}
}
