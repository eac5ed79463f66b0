/*
 * Shows a paged list inside a MyListView. bind reads the first page's paging, shows that page at
 * once through an MListUpdateTask, and only then starts listening to scrolls. When the last row
 * comes into view and no load runs, onScroll sets currentPage to the page after shownPage and
 * posts an MListViewLoadTask. loadData runs an MListLoadRunnable on a new thread and clears
 * loading when it returns. refreshList records the page as shown and posts an MListUpdateTask. The
 * tasks read and write this view's state through the static accessors.
 */
package cn.zhui.client3411624.view;

import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.component.MyListView;
import unnamed.ActionItem;
import unnamed.CouponListResult;
import unnamed.ListConfig;
import unnamed.MListAdapter;
import unnamed.MListLoadRunnable;
import unnamed.MListUpdateTask;
import unnamed.MListViewLoadTask;

/** A paged list: its first page comes with it, the next one loads when the last row shows. */
public class MListView extends LinearLayout implements AbsListView.OnScrollListener {
	private final Handler handler = new Handler();
	private final MyListView listView;
	private final ListConfig listConfig = new ListConfig();
	private BaseActivity activity;
	private ActionItem listSource;
	private CouponListResult listResult;
	private List items;
	private MListAdapter adapter;
	private int currentPage;
	private int pageCount;
	// the last page shown, and whether the next one is being asked for
	private int shownPage;
	private boolean loading;

	public MListView(Context context) {
		super(context);
		listView = new MyListView(context, null);
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bind(BaseActivity activity, ActionItem item, CouponListResult result) {
		this.activity = activity;
		listSource = item;
		listResult = result;
		// With no paging in the result, the list counts as page 1 of 1, so it is marked all loaded
		// below.
		currentPage = result.paging == null ? 1 : result.paging.currentPage;
		pageCount = result.paging == null ? 1 : result.paging.pageCount;
		shownPage = currentPage;
		// Once the current page reaches the page count, onScroll asks for nothing more; for
		// example, page 2 of 2 gives true.
		listView.allLoaded = currentPage >= pageCount;
		// Run directly rather than posted, so the first page is in place before the scroll
		// listener is set.
		new MListUpdateTask(this).run();
		listView.setOnScrollListener(this);
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		// total > 0 keeps an empty list from loading. With first 10 and visible 10 of total 20, 10
		// + 10 >= 20, so the next page is asked for. The loading flag stops later scroll events
		// from posting a second load while the first still runs.
		if (!loading && !listView.allLoaded && total > 0 && first + visible >= total) {
			loading = true;
			// Taken from shownPage rather than currentPage, so a page that was asked for but never
			// shown is asked for again instead of being skipped.
			currentPage = shownPage + 1;
			handler.post(new MListViewLoadTask(this));
		}
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/** Asks for page currentPage on a worker thread. */
	public static void loadData(final MListView v) {
		new Thread(new Runnable() {
			public void run() {
				new MListLoadRunnable(v).run();
				// Cleared once the runnable returns, so the next scroll to the end can start
				// another load.
				v.loading = false;
			}
		}).start();
	}

	/** From the worker thread: the loaded page is shown on the UI thread. */
	public static void refreshList(MListView v) {
		// The page is marked as shown before the update is posted, so the next onScroll asks for
		// the page after it.
		v.shownPage = v.currentPage;
		v.handler.post(new MListUpdateTask(v));
	}

	public static BaseActivity getActivity(MListView v) {
		return v.activity;
	}

	public static CouponListResult getListResult(MListView v) {
		return v.listResult;
	}

	public static void setListResult(MListView v, CouponListResult result) {
		v.listResult = result;
	}

	public static ActionItem getListSource(MListView v) {
		return v.listSource;
	}

	public static int getCurrentPage(MListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(MListView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(MListView v) {
		return v.pageCount;
	}

	public static void setPageCount(MListView v, int count) {
		v.pageCount = count;
	}

	public static MyListView getListView(MListView v) {
		return v.listView;
	}

	public static Handler getHandler(MListView v) {
		return v.handler;
	}

	public static List getItems(MListView v) {
		return v.items;
	}

	public static void setItems(MListView v, List items) {
		v.items = items;
	}

	public static MListAdapter getAdapter(MListView v) {
		return v.adapter;
	}

	public static void setAdapter(MListView v, MListAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListConfig getListConfig(MListView v) {
		return v.listConfig;
	}
}
