/*
 * Loads the next page when the grid is scrolled to its last row. It advances the page, shows
 * progress and runs the view's fetch task on a new thread, unless all pages are loaded or a load
 * is already running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3411624.view.CListGridView;

public final class ScrollLoadListener implements AbsListView.OnScrollListener {
	private CListGridView view;

	public ScrollLoadListener(CListGridView view) {
		this.view = view;
	}

	public final void onScroll(AbsListView absListView, int firstVisible, int visibleCount, int totalCount) {
		// The trigger needs content taller than the screen, the last item visible, and a first
		// position different from the last trigger. For example, 12 + 8 == 20 fires once, and
		// further callbacks at 12 are ignored.
		if (visibleCount < totalCount && firstVisible + visibleCount == totalCount
				&& firstVisible != CListGridView.getLastScrollPosition(view)) {
			CListGridView.setLastScrollPosition(view, firstVisible);
			if (CListGridView.getPage(view) < CListGridView.getPageCount(view)
					&& !CListGridView.isLoading(view)) {
				// The list is not cleared, so the fetched page is appended to what is already
				// shown.
				CListGridView.setClearList(view, false);
				CListGridView.nextPage(view);
				CListGridView.getProgressDialog(view).show();
				new Thread(CListGridView.getFetchTask(view)).start();
			}
		}
	}

	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}
}
