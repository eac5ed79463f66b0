package cn.zhui.client3411624.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ListCallback;
import unnamed.ListViewClickListener;
import unnamed.LoadingFooter;
import unnamed.ScrollListener;

/**
 * A list that reloads when pulled down past its top, and loads more from its footer: a tap on it,
 * or a pull up past the end. Its footer shows the progress of either.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	// how far a pull must go before it counts
	private static final int PULL = 60;
	private final LoadingFooter footer;
	private ListCallback refreshCallback;
	private ListCallback loadCallback;
	private ScrollListener scrollListener;
	private float lastY = -1;
	// where the rows stood at the last scroll: the first shown, and whether the last one shows
	private int firstVisible;
	private boolean atEnd;
	private int pullDown;
	private int pullUp;

	public XListView(Context context) {
		super(context);
		footer = new LoadingFooter(this, context);
		footer.setState(3);
		footer.setOnClickListener(new ListViewClickListener(this));
		addFooterView(footer);
		setOnScrollListener(this);
	}

	public void setRefreshCallback(ListCallback callback) {
		refreshCallback = callback;
	}

	public void setLoadCallback(ListCallback callback) {
		loadCallback = callback;
	}

	public void setScrollListener(ScrollListener listener) {
		scrollListener = listener;
	}

	public LoadingFooter getFooter() {
		return footer;
	}

	/** The adapter that was set, not the wrapper that adds the footer. */
	@Override
	public ListAdapter getAdapter() {
		ListAdapter adapter = super.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	public void startLoadMore() {
		footer.setState(2);
		if (loadCallback != null)
			loadCallback.onLoad();
	}

	/** The reload or the load from the footer is done. */
	public void stopLoading() {
		footer.setState(3);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (lastY < 0 || event.getAction() == MotionEvent.ACTION_DOWN)
			lastY = event.getRawY();
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int dy = (int) (event.getRawY() - lastY);
			lastY = event.getRawY();
			if (firstVisible == 0 && (pullDown > 0 || dy > 0))
				pullDown = Math.max(0, pullDown + dy);
			else if (atEnd && (pullUp > 0 || dy < 0)) {
				pullUp = Math.max(0, pullUp - dy);
				footer.setBottomMargin(pullUp / 2);
				footer.setState(pullUp > PULL ? 1 : 3);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			lastY = -1;
			if (pullDown > PULL && refreshCallback != null) {
				footer.setState(2);
				refreshCallback.onLoad();
			}
			if (pullUp > PULL)
				startLoadMore();
			footer.setBottomMargin(0);
			pullDown = 0;
			pullUp = 0;
		}
		return super.onTouchEvent(event);
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		firstVisible = first;
		atEnd = first + visible >= total;
		if (scrollListener != null)
			scrollListener.onScroll(first, visible, total);
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
