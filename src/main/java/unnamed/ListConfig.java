package unnamed;

import android.widget.AbsListView;

/**
 * The settings a list's adapter is made with: set as the list's scroll listener, it keeps the
 * scroll state and tells its ScrollListener where the list is.
 */
public class ListConfig implements AbsListView.OnScrollListener {
	private ScrollListener listener;
	private int scrollState;

	public ListConfig() {
	}

	public ListConfig(ScrollListener listener) {
		this.listener = listener;
	}

	public int getScrollState() {
		return scrollState;
	}

	public void onScrollStateChanged(AbsListView view, int state) {
		scrollState = state;
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (listener != null)
			listener.onScroll(first, visible, total);
	}
}
