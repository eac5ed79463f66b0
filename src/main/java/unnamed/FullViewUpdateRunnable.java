/*
 * Applies a freshly loaded page to the list on the UI thread. A refresh clears the text and image
 * lists first. The page's items are then appended, or its images when it has no items. Page 1 gets
 * a new FullListAdapter, and later pages reuse the current adapter. Finally the refresh ends and
 * the loading flag is cleared, which lets the scroll listener start the next page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListFullView;

import java.util.Iterator;

/**
 * 数据加载完毕，刷新页面
 *
 */
public final class FullViewUpdateRunnable implements Runnable {
	private CListFullView view;

	public FullViewUpdateRunnable(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListFullView.getFooterView(view).setVisibility(View.GONE);
		if(CListFullView.isRefreshing(view)) {
			CListFullView.getListItems(view).clear();
			CListFullView.getImageItems(view).clear();
		} else {
            // Outside a refresh, when there is a single page and the kept list ends with a
            // ListMoreItem, the adapter is pointed at that list and redrawn before the new data is
            // added.
            if(CListFullView.getListItems(view).size() > 0 && (CListFullView.getListItems(view).get(CListFullView.getListItems(view).size() - 1) instanceof ListMoreItem) && CListFullView.getPageCount(view) == 1)
            {
                FullListAdapter listTextAdapter = (FullListAdapter)CListFullView.getListView(view).getAdapter();
                listTextAdapter.items = CListFullView.getListItems(view);
                listTextAdapter.notifyDataSetChanged();
            }
            if(CListFullView.getImageItems(view).size() > 0 && (CListFullView.getImageItems(view).get(CListFullView.getImageItems(view).size() - 1) instanceof ImageMoreItem) && CListFullView.getPageCount(view) == 1)
            {
                FullListAdapter listTextAdapter = (FullListAdapter)CListFullView.getListView(view).getAdapter();
                listTextAdapter.items = CListFullView.getImageItems(view);
                listTextAdapter.notifyDataSetChanged();
            }
		}
		// Text items take priority: images are used only when the page has no items, so a page
		// that has both shows only its items.
		if(CListFullView.getData(view).items.size() > 0) {
			// The loop body sits in the for update clause; each item is appended to the shared
			// list, which is kept across pages.
			for(Iterator iterator = CListFullView.getData(view).items.iterator(); iterator.hasNext(); CListFullView.getListItems(view).add((ListItem)iterator.next()));
			if(CListFullView.getPage(view) > 1) {
				// From page 2 on, the existing adapter is pointed at the list and notified, so the
				// scroll position stays. Any exception, such as an adapter that is not a
				// FullListAdapter, is ignored.
				try {
					FullListAdapter listTextAdapter = (FullListAdapter)CListFullView.getListView(view).getAdapter();
                    listTextAdapter.items = CListFullView.getListItems(view);
                    listTextAdapter.notifyDataSetChanged();
				} catch(Exception exception) {
				}
			} else {
				CListFullView.getListView(view).setAdapter(new FullListAdapter(view, CListFullView.getHostActivity(view), CListFullView.getImageLoader(view), CListFullView.getListItems(view)));
			}
		} else if(CListFullView.getData(view).images.size() > 0) {
			for(Iterator iterator = CListFullView.getData(view).images.iterator(); iterator.hasNext(); CListFullView.getImageItems(view).add((ImageData)iterator.next()));
			if(CListFullView.getPage(view) > 1) {
				try {
					FullListAdapter listTextAdapter = (FullListAdapter)CListFullView.getListView(view).getAdapter();
                    listTextAdapter.items = CListFullView.getImageItems(view);
                    listTextAdapter.notifyDataSetChanged();
				} catch(Exception exception) {
				}
			} else {
				CListFullView.getListView(view).setAdapter(new FullListAdapter(view, CListFullView.getHostActivity(view), CListFullView.getImageLoader(view), CListFullView.getImageItems(view)));
			}
		}
		CListFullView.completeRefresh(view);
		CListFullView.setLoading(view, false);
	}
}
