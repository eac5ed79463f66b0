/*
 * List callback whose onLoad asks the detail view to load its content again, using the view's own
 * activity.
 */
package unnamed;

import cn.zhui.client3411624.view.CommodityDetailPageView;

public final class DetailRefreshAction implements ListCallback {
	private CommodityDetailPageView view;
	
	public DetailRefreshAction(CommodityDetailPageView v) {
		view = v;
	}
	
	@Override
	public final void onLoad() {
		CommodityDetailPageView.loadDetail(view, CommodityDetailPageView.getActivity(view));
	}
}
