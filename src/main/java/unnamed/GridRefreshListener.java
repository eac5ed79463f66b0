/*
 * Answers the refresh callback by completing the grid view's refresh control with the view's own
 * refresh text; no data is fetched here.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGridImgTxtView;

public final class GridRefreshListener implements Callback {
	private CListGridImgTxtView view;

	public GridRefreshListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		CListGridImgTxtView.getRefreshView(view).completeRefresh(CListGridImgTxtView.getRefreshText(view));
	}
}
