/*
 * Answers the refresh callback only by calling completeRefresh on the held CListFullView; no data
 * is loaded here.
 */
package unnamed;

import cn.zhui.client3411624.view.CListFullView;

public final class FullViewRefreshListener implements Callback {
	private CListFullView view;

	public FullViewRefreshListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		CListFullView.completeRefresh(view);
	}
}
