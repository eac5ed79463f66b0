/*
 * Loads the next grid page when scrolling reaches the last item, and shows a progress dialog while
 * the load task runs on a new thread.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import cn.zhui.client3411624.view.CListGridImgTxtView;

public final class GridScrollListener implements OnScrollListener {
	private CListGridImgTxtView view;

	public GridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The page and loading checks are part of this condition, so the position is recorded only
		// when a load starts; for example, first=20, visible=10 and total=30 on page 2 of 3 loads
		// page 3.
		if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.view)
				&& CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view) && !CListGridImgTxtView.isLoading(this.view)) {
			CListGridImgTxtView.setLastFirstVisible(this.view, firstVisibleItem);
			CListGridImgTxtView.setRefreshing(this.view, false);
			CListGridImgTxtView.nextPage(this.view);
			CListGridImgTxtView.getProgressDialog(this.view).show();
			(new Thread(CListGridImgTxtView.getLoadTask(this.view))).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
