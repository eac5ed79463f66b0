/*
 * Shows a paged list as a three-column grid of square cells under an optional tab row. setup sizes
 * the cells, wires the scroll, selection and touch listeners, then shows the progress dialog and
 * starts the fetch task on a new thread. The fetch and update helpers use the static accessors for
 * the page number, result, item lists and flags. A loaded page comes back through showData, which
 * posts the update to this view's UI handler; a refused load goes to showError. dialogItems is
 * shared with the other list views to build the labels of a refusal dialog.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.EmptyTouchListener;
import unnamed.GridDataLoader;
import unnamed.GridFetchTask;
import unnamed.GridItemClickListener;
import unnamed.GridTextAdapter;
import unnamed.ItemSelectionListener;
import unnamed.ListPageInfo;
import unnamed.LoadingDialog;
import unnamed.ScrollLoadListener;

/**
 * A list as a grid of square pictures, under the tabs of its sibling lists. The next page loads
 * when the last row shows; a picture of the sub-lists opens its list in place.
 */
public class CListGridView extends LinearLayout {
	private static final int COLUMNS = 3;
	/**
	 * Created with the view on the UI thread, so runnables posted from the fetch thread run there.
	 */
	private final Handler handler = new Handler();
	private final GridView tabBar;
	private final GridView gridView;
	private final ArrayList listItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private BaseActivity activity;
	private ActionItem request;
	private ListPageInfo result;
	private ArrayList tabs = new ArrayList();
	private LoadingDialog progressDialog;
	private GridFetchTask fetchTask;
	private int page = 1;
	private int selectedTab;
	private int lastScrollPosition;
	private int cellSize;
	private boolean loading;
	private boolean clearList;
	private boolean firstLoad = true;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabBar = new GridView(context);
		addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gridView = new GridView(context);
		gridView.setNumColumns(COLUMNS);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Loads the first page of item's list. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		request = item;
		// Example: 720 / 3 gives 240-pixel square cells, while 800 / 3 gives 266 and leaves two
		// pixels of the row unused.
		cellSize = activity.screenWidth / COLUMNS;
		progressDialog = LoadingDialog.create(activity);
		fetchTask = new GridFetchTask(this);
		gridView.setOnScrollListener(new ScrollLoadListener(this));
		gridView.setOnItemSelectedListener(new ItemSelectionListener(this));
		gridView.setOnTouchListener(new EmptyTouchListener(this));
		// The first fetch does not go through reloadData, so clearList stays false and page keeps
		// its initial 1.
		progressDialog.show();
		new Thread(fetchTask).start();
	}

	/** The tabs of a fresh list. */
	public void initTabBar(ArrayList tabs) {
		this.tabs = tabs;
		lastScrollPosition = 0;
		// Math.max keeps at least one column for an empty tab list, which the next line hides.
		tabBar.setNumColumns(Math.max(1, tabs.size()));
		tabBar.setVisibility(tabs.isEmpty() ? View.GONE : View.VISIBLE);
		tabBar.setAdapter(new GridTextAdapter(this, tabs));
	}

	public static void updateTabBar(CListGridView v, ArrayList tabs) {
		if (v.tabBar.getAdapter() != null)
			((BaseAdapter) v.tabBar.getAdapter()).notifyDataSetChanged();
	}

	/** A refused load: its message, then its actions, a retry (unless barred) and close. */
	public void showError(BaseActivity activity, ApiResponse response) {
		// The loading flag is cleared and the progress dialog closed before the refusal dialog
		// opens.
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = dialogItems(activity, response);
		// The listener gets the same label array, so a tapped position indexes into it.
		new AlertDialog.Builder(activity).setTitle(response.message)
				.setItems(items, new GridItemClickListener(this, response, activity, items)).show();
	}

	/** The entries of a refusal's dialog: its actions, a retry unless barred, and close. */
	static CharSequence[] dialogItems(Context context, ApiResponse response) {
		ArrayList labels = new ArrayList();
		// Labels follow the response's action order, then retry unless retryDisabled, then close.
		// Example: two actions with retry allowed give four labels, with close at index 3.
		for (int i = 0; i < response.actions.size(); i++)
			labels.add(((ActionItem) response.actions.get(i)).title);
		if (!response.retryDisabled)
			labels.add(context.getString(R.string.prompt_simple_retry));
		labels.add(context.getString(R.string.close_text));
		// The typed array passed to toArray makes the result a CharSequence array, so the cast
		// holds.
		return (CharSequence[]) labels.toArray(new CharSequence[0]);
	}

	public static void selectTab(CListGridView v, ActionItem item) {
		v.request = item;
		// indexOf gives -1 when item is not one of the current tabs.
		v.selectedTab = v.tabs.indexOf(item);
	}

	/** The first page of the current request, in place of what is shown. */
	public static void reloadData(CListGridView v) {
		v.page = 1;
		// Set together with page 1. The fetch helpers read it back through isClearList.
		v.clearList = true;
		v.progressDialog.show();
		new Thread(v.fetchTask).start();
	}

	/** From the loading thread: the loaded page is shown on the UI thread. */
	public static void showData(CListGridView v) {
		v.handler.post(new GridDataLoader(v));
	}

	public static BaseActivity getActivity(CListGridView v) {
		return v.activity;
	}

	public static ActionItem getRequest(CListGridView v) {
		return v.request;
	}

	public static String getQueryParam(CListGridView v) {
		return "";
	}

	public static int getPage(CListGridView v) {
		return v.page;
	}

	public static void setPage(CListGridView v, int page) {
		v.page = page;
	}

	public static void nextPage(CListGridView v) {
		v.page++;
	}

	public static int getPageCount(CListGridView v) {
		// Example: with no result yet the list counts as one page; with paging.total 4 this
		// returns 4.
		return v.result == null ? 1 : v.result.paging.total;
	}

	public static ListPageInfo getResult(CListGridView v) {
		return v.result;
	}

	public static void setResult(CListGridView v, ListPageInfo result) {
		v.result = result;
	}

	public static ArrayList getListItems(CListGridView v) {
		return v.listItems;
	}

	public static ArrayList getImageItems(CListGridView v) {
		return v.imageItems;
	}

	public static GridView getGridView(CListGridView v) {
		return v.gridView;
	}

	public static int getCellSize(CListGridView v) {
		return v.cellSize;
	}

	public static Runnable getFetchTask(CListGridView v) {
		return v.fetchTask;
	}

	public static Handler getHandler(CListGridView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(CListGridView v) {
		return v.progressDialog;
	}

	public static boolean isClearList(CListGridView v) {
		return v.clearList;
	}

	public static void setClearList(CListGridView v, boolean value) {
		v.clearList = value;
	}

	public static boolean isLoading(CListGridView v) {
		return v.loading;
	}

	public static void setLoading(CListGridView v, boolean value) {
		v.loading = value;
	}

	public static int getLastScrollPosition(CListGridView v) {
		return v.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListGridView v, int position) {
		v.lastScrollPosition = position;
	}

	public static void setFirstLoad(CListGridView v, boolean value) {
		v.firstLoad = value;
	}

	public static int getSelectedTab(CListGridView v) {
		return v.selectedTab;
	}
}
