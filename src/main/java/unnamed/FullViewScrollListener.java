/*
 * Starts loading the next page when the list reaches its end. This needs more items than fit on
 * screen, the last item visible, a new first visible position, pages left and no load running. It
 * then switches to append mode, advances the page, shows the footer and loads on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListFullView;

/**
 * 滚动到最下面时激发加载逻辑
 *
 */
public final class FullViewScrollListener implements ScrollListener {
	private CListFullView view;

	public FullViewScrollListener(CListFullView view) {
		this.view = view;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastFirstVisible(view)) {
			// The position is recorded before the page check, so with first=10, visible=5 and
			// total=15, later events at 10 are ignored even when no page was left.
			CListFullView.setLastFirstVisible(view, firstVisibleItem);
			if(CListFullView.getPage(view) < CListFullView.getPageCount(view) && !CListFullView.isLoading(view)) {
				CListFullView.setRefreshing(view, false);
				CListFullView.nextPage(view);
				CListFullView.getFooterView(view).setVisibility(View.VISIBLE);
				(new Thread(CListFullView.getLoadRunnable(view))).start();
			}
		}
	}
}
