/*
 * Loads the next page of a list when it is scrolled to its end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListView;

/**
 * ListView滚动监听器
 * 
 */
public final class ListScrollListener implements ScrollListener {
	private CListView listView;

	public ListScrollListener(CListView pListView) {
		listView = pListView;
	}

	/**
	 * The end is reached when first plus visible equals total, for example 20 + 5 == 25; the list
	 * must be longer than the screen, and remembering firstVisibleItems stops repeated events at
	 * the same position from fetching twice.
	 */
	@Override
	public final void onScroll(int firstVisibleItems, int visibleItemsCount,
			int totalItemsCount) {
		// 滚动到底了
		if (visibleItemsCount < totalItemsCount
				&& firstVisibleItems + visibleItemsCount == totalItemsCount
				&& firstVisibleItems != CListView.getLastFirstVisible(listView)) {
			// 记录页末
			CListView.setLastFirstVisible(listView, firstVisibleItems);

			// 已加载数小于数据总数，且读取不繁忙
			if (CListView.getPage(listView) < CListView.getPageCount(listView)
					&& !CListView.isLoading(listView)) {
				CListView.setRefreshing(listView, false);

				CListView.nextPage(listView);

				// 显示底部加载视图
				CListView.getFooterView(listView).setVisibility(View.VISIBLE);

				// 开启线程，继续请求列表
				new Thread(CListView.getFetchTask(listView)).start();
			}
		}
	}
}
