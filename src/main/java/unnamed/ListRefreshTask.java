/*
 * Applies a freshly loaded page to the grid view after PageLoadTask has stored it. It first clears
 * both lists when a reset is pending, or else drops a trailing "more" marker from each list. It
 * then refreshes or initialises the tabs, and appends the page's items, or failing those its
 * images, to the view's lists. Page 1 gets a new adapter, and later pages notify the existing one.
 * Finally it clears the loading flag, updates the host's page info and dismisses the progress
 * dialog.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGridImgTxtView;

import java.util.Iterator;

public final class ListRefreshTask implements Runnable {
	private CListGridImgTxtView view;

	public ListRefreshTask(CListGridImgTxtView view) {
		this.view = view;
	}

	public final void run() {
		if (CListGridImgTxtView.isResetPending(view)) {
			CListGridImgTxtView.getItems(view).clear();
			CListGridImgTxtView.getImages(view).clear();
		} else {
			// Otherwise, a trailing ListMoreItem is taken off the end before appending. Only the
			// last entry is checked, so at most one is removed.
			if (CListGridImgTxtView.getItems(view).size() > 0
					&& (CListGridImgTxtView.getItems(view).get(
							CListGridImgTxtView.getItems(view).size() - 1) instanceof ListMoreItem)) {
				CListGridImgTxtView.getItems(view).remove(
						CListGridImgTxtView.getItems(view).size() - 1);
				// With a single page the adapter gets the trimmed list and is refreshed at once.
				if (CListGridImgTxtView.getPageCount(view) == 1) {
					ImageTextAdapter imageTextAdapter = (ImageTextAdapter) CListGridImgTxtView
							.getGridView(view).getAdapter();
					imageTextAdapter.items = CListGridImgTxtView.getItems(view);
					imageTextAdapter.notifyDataSetChanged();
				}
			}
			// The image list is trimmed the same way, independently of the item list.
			if (CListGridImgTxtView.getImages(view).size() > 0
					&& (CListGridImgTxtView.getImages(view).get(
							CListGridImgTxtView.getImages(view).size() - 1) instanceof ImageMoreItem)) {
				CListGridImgTxtView.getImages(view).remove(
						CListGridImgTxtView.getImages(view).size() - 1);
				if (CListGridImgTxtView.getPageCount(view) == 1) {
					ImageAdapter imageAdapter = (ImageAdapter) CListGridImgTxtView
							.getGridView(view).getAdapter();
					imageAdapter.images = CListGridImgTxtView.getImages(view);
					imageAdapter.notifyDataSetChanged();
				}
			}
		}
		// Tabs are chosen before appending, so a first load or a reset with empty lists calls
		// initTabs, while later pages call updateTabs.
		if (CListGridImgTxtView.getItems(view).size() > 0
				|| CListGridImgTxtView.getImages(view).size() > 0) {
			CListGridImgTxtView.updateTabs(view,
					CListGridImgTxtView.getPageData(view).tabs);
		} else {
			view.initTabs(CListGridImgTxtView.getPageData(view).tabs);
		}
		// Items take priority, so a page that has both items and images only appends its items.
		if (CListGridImgTxtView.getPageData(view).items.size() > 0) {
			Iterator<ListItem> it = CListGridImgTxtView
					.getPageData(view).items.iterator();
			while (it.hasNext()) {
				CListGridImgTxtView.getItems(view).add(it.next());
			}
			// For pages after the first, the existing adapter is reused. If the adapter is of the
			// other type, the cast throws and the exception is swallowed, leaving the display
			// unchanged.
			if (CListGridImgTxtView.getPage(view) > 1) {
				try {
					ImageTextAdapter imageTextAdapter = (ImageTextAdapter) CListGridImgTxtView
							.getGridView(view).getAdapter();
					imageTextAdapter.items = CListGridImgTxtView.getItems(view);
					imageTextAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// Page 1 always installs a new adapter, which reads the view's lists directly.
				CListGridImgTxtView.getGridView(view).setAdapter(
						new ImageTextAdapter(view, CListGridImgTxtView
								.getHostActivity(view)));
			}
		} else if (CListGridImgTxtView.getPageData(view).images.size() > 0) {
			Iterator<ImageData> it = CListGridImgTxtView.getPageData(
					view).images.iterator();
			while (it.hasNext()) {
				CListGridImgTxtView.getImages(view).add(it.next());
			}
			// The same rule applies for images: pages after 1 notify the current ImageAdapter, and
			// a failed cast is ignored.
			if (CListGridImgTxtView.getPage(view) > 1) {
				try {
					ImageAdapter imageAdapter = (ImageAdapter) CListGridImgTxtView
							.getGridView(view).getAdapter();
					imageAdapter.images = CListGridImgTxtView.getImages(view);
					imageAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridImgTxtView.getGridView(view).setAdapter(
						new ImageAdapter(view, CListGridImgTxtView
								.getHostActivity(view)));
			}
		}
		// These three steps run whichever branch was taken, including when the page had neither
		// items nor images.
		CListGridImgTxtView.setLoading(view, false);
		CListGridImgTxtView.getHostActivity(view).updatePageInfo(CListGridImgTxtView.getPageData(view));
		CListGridImgTxtView.getProgressDialog(view).dismiss();
	}
}
