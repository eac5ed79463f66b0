/*
 * Refresh callback that redisplays the response already stored on the detail view through the
 * activity's showDetail, without loading anything again.
 */
package unnamed;

import cn.zhui.client3411624.view.CommodityDetailPageView;

public final class DetailLoadAction implements Callback {
	private CommodityDetailPageView view;
	
	public DetailLoadAction(CommodityDetailPageView v) {
		view = v;
	}
	
	@Override
	public final void onRefresh() {
		CommodityDetailPageView.getActivity(view).showDetail(CommodityDetailPageView.getResponse(view));
	}
}
