/*
 * Scroll handler for the nearby-shops list. While the list scrolls, it hides the search cursor and
 * restores the hint if the box is empty. When the last row comes into view, it starts loading the
 * next page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAroundView;

/**
 * 列表滚动到底部时加载下一页
 */
public final class ShopListScrollListener implements ScrollListener {
	private WeShopAroundView listView;
	public ShopListScrollListener(WeShopAroundView listView){
		this.listView = listView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		ApiClient.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getListConfig(listView).getScrollState());
		/*
		 * 滚动时搜索框的光标消失，恢复搜索默认提示框
		 */
		if(WeShopAroundView.getListConfig(listView).getScrollState() > 0) {
			WeShopAroundView.getSearchInput(listView).setCursorVisible(false);
			if(WeShopAroundView.getSearchInput(listView).getText().toString().equals("")) {
				WeShopAroundView.getSearchInput(listView).setHint(R.string.search_hint);
				WeShopAroundView.getHintView(listView).setVisibility(View.VISIBLE);
			}
		}
		// Fires only when the list is longer than the screen and its last row is visible. For
		// example, first row 12 plus 8 visible rows equals a total of 20.
		if(visibleItemCount < totalItemCount && firstVisibleItem+visibleItemCount == totalItemCount) 
		{
			// 当最后一个数据显示且没有在加载数据时加载数据，否则不加载数据
			if (firstVisibleItem != WeShopAroundView.getLastScrollPosition(listView)) {
				// Remembering the first visible row stops repeated scroll events at the same spot
				// from starting more loads.
				WeShopAroundView.setLastScrollPosition(listView, firstVisibleItem);
				// The next page is loaded only while pages remain and no load is already running;
				// pull-to-refresh is turned off before the new thread starts.
				if(WeShopAroundView.getCurrentPage(listView) < WeShopAroundView.getTotalPages(listView)) {
					if(!WeShopAroundView.isLoading(listView)) {
						WeShopAroundView.setRefreshEnabled(listView, false);
						
						//启动加载一页数据
						WeShopAroundView.nextPage(listView);
						new Thread(WeShopAroundView.getLoadTask(listView)).start();
					}
				}
			}
		}
	}

}
