/*
 * Shows a paged list as a two-column grid below an optional tab row and a text bar that reloads on
 * tap. setup stores the activity and request, sizes each cell and wires the scroll, refresh and
 * tap listeners. It then shows the progress dialog and starts the first page on a background
 * thread. The loading helpers read and write the page number, page data, item lists and flags
 * through the static accessors. They report back through onLoadSucceeded, which posts the grid
 * update and the bar reset to the UI handler, or through showResponseDialog when the load is
 * refused.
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
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.ChoiceClickListener;
import unnamed.GridLoadListener;
import unnamed.GridRefreshListener;
import unnamed.GridScrollListener;
import unnamed.ListPageInfo;
import unnamed.ListRefreshTask;
import unnamed.LoadingDialog;
import unnamed.PageLoadTask;
import unnamed.TextListAdapter;

/**
 * A list as a grid of two columns: product cards, or a picture over a title and a description,
 * or pictures of sub-lists. The tabs of its sibling lists are above it, and a bar above them
 * loads the list again; the next page loads when the last row shows.
 */
public class CListGridImgTxtView extends LinearLayout {
	/**
	 * Used both for the grid's column count and for dividing the screen width, so cell width and
	 * columns change together.
	 */
	private static final int COLUMNS = 2;
	private final Handler uiHandler = new Handler();
	private final TextView refreshBar;
	private final GridView tabBar;
	private final GridView gridView;
	private final ArrayList items = new ArrayList();
	private final ArrayList images = new ArrayList();
	private BaseActivity activity;
	private ActionItem requestParams;
	private ListPageInfo pageData;
	private ArrayList tabs = new ArrayList();
	private LoadingDialog progressDialog;
	private PageLoadTask loadTask;
	/**
	 * Read from resources in setup. The bar shows it while idle and gets it back after each
	 * successful or refused load.
	 */
	private String refreshText;
	private int page = 1;
	private int selectedIndex;
	private int lastFirstVisible;
	private int itemWidth;
	private boolean loading;
	private boolean resetPending;
	private boolean refreshing;
	private boolean firstLoad = true;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		refreshBar = new TextView(context);
		refreshBar.setPadding(16, 8, 16, 8);
		addView(refreshBar);
		tabBar = new GridView(context);
		addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gridView = new GridView(context);
		gridView.setNumColumns(COLUMNS);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Loads the first page of item's list. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		requestParams = item;
		// Example: a 1080-pixel screen gives 540-pixel cells; a 1081-pixel screen gives the same,
		// since integer division drops the odd pixel.
		itemWidth = activity.screenWidth / COLUMNS;
		refreshText = activity.getString(R.string.tx_refresh);
		refreshBar.setText(refreshText);
		// Only one dialog is made. Every reload shows this same dialog, and showResponseDialog
		// dismisses it.
		progressDialog = LoadingDialog.create(activity);
		loadTask = new PageLoadTask(this);
		gridView.setOnScrollListener(new GridScrollListener(this));
		activity.refreshCallback = new GridRefreshListener(this);
		final GridLoadListener reload = new GridLoadListener(this);
		refreshBar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The refreshing text stays on the bar until completeRefresh puts refreshText
				// back, after either a success or a refusal.
				refreshBar.setText(R.string.tx_refreshing);
				reload.onLoad();
			}
		});
		// The first load does not go through reload. page keeps its initial 1 and resetPending
		// stays false for it.
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** The tabs of a fresh list. */
	public void initTabs(ArrayList tabs) {
		this.tabs = tabs;
		lastFirstVisible = 0;
		// Math.max keeps at least one column for an empty tab list, which the next line hides.
		tabBar.setNumColumns(Math.max(1, tabs.size()));
		tabBar.setVisibility(tabs.isEmpty() ? View.GONE : View.VISIBLE);
		tabBar.setAdapter(new TextListAdapter(this, tabs));
	}

	public static void updateTabs(CListGridImgTxtView v, ArrayList tabs) {
		if (v.tabBar.getAdapter() != null)
			((BaseAdapter) v.tabBar.getAdapter()).notifyDataSetChanged();
	}

	/** The bar shows text again once a reload is done. */
	public void completeRefresh(String text) {
		// Shared by the success path in onLoadSucceeded and the refusal path in
		// showResponseDialog.
		refreshBar.setText(text);
	}

	/** A refused load: its message, then its actions, a retry (unless barred) and close. */
	public void showResponseDialog(BaseActivity activity, ApiResponse response) {
		// The loading flag, the progress dialog and the bar are all reset before the refusal
		// dialog opens, so whatever is picked in it starts from an idle view.
		loading = false;
		progressDialog.dismiss();
		completeRefresh(refreshText);
		// The listener gets this same array, so the positions it receives index into these labels.
		CharSequence[] items = CListGridView.dialogItems(activity, response);
		new AlertDialog.Builder(activity).setTitle(response.message)
				.setItems(items, new ChoiceClickListener(this, response, activity, items)).show();
	}

	public static void setSelectedAction(CListGridImgTxtView v, ActionItem item) {
		v.requestParams = item;
		// indexOf gives -1 when item is not one of the current tabs.
		v.selectedIndex = v.tabs.indexOf(item);
	}

	/** The first page of the current request, in place of what is shown. */
	public static void reload(CListGridImgTxtView v) {
		v.page = 1;
		// Set together with page 1. The loading helpers read it back through isResetPending; the
		// first load from setup never sets it.
		v.resetPending = true;
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	/** From the loading thread: the loaded page is shown on the UI thread, and the bar again. */
	public static void onLoadSucceeded(final CListGridImgTxtView v) {
		// Both runnables go to the same handler in order, so the grid update runs before the bar
		// text comes back, and neither touches views from the loading thread.
		v.uiHandler.post(new ListRefreshTask(v));
		v.uiHandler.post(new Runnable() {
			public void run() {
				v.completeRefresh(v.refreshText);
			}
		});
	}

	public static BaseActivity getHostActivity(CListGridImgTxtView v) {
		return v.activity;
	}

	public static ActionItem getRequestParams(CListGridImgTxtView v) {
		return v.requestParams;
	}

	public static String getRequestOptions(CListGridImgTxtView v) {
		return "";
	}

	public static int getPage(CListGridImgTxtView v) {
		return v.page;
	}

	public static void setPage(CListGridImgTxtView v, int page) {
		v.page = page;
	}

	public static void nextPage(CListGridImgTxtView v) {
		v.page++;
	}

	/**
	 * Example: with no page data yet the list counts as one page; with paging.total 3 this returns
	 * 3.
	 */
	public static int getPageCount(CListGridImgTxtView v) {
		return v.pageData == null ? 1 : v.pageData.paging.total;
	}

	public static ListPageInfo getPageData(CListGridImgTxtView v) {
		return v.pageData;
	}

	public static void setPageData(CListGridImgTxtView v, ListPageInfo data) {
		v.pageData = data;
	}

	public static ArrayList getItems(CListGridImgTxtView v) {
		return v.items;
	}

	public static ArrayList getImages(CListGridImgTxtView v) {
		return v.images;
	}

	public static GridView getGridView(CListGridImgTxtView v) {
		return v.gridView;
	}

	public static int getItemWidth(CListGridImgTxtView v) {
		return v.itemWidth;
	}

	public static Runnable getLoadTask(CListGridImgTxtView v) {
		return v.loadTask;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
		return v.progressDialog;
	}

	public static Handler getUiHandler(CListGridImgTxtView v) {
		return v.uiHandler;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}

	public static void setLoading(CListGridImgTxtView v, boolean value) {
		v.loading = value;
	}

	public static boolean isResetPending(CListGridImgTxtView v) {
		return v.resetPending;
	}

	public static void setResetPending(CListGridImgTxtView v, boolean value) {
		v.resetPending = value;
	}

	public static void setRefreshing(CListGridImgTxtView v, boolean value) {
		v.refreshing = value;
	}

	public static int getLastFirstVisible(CListGridImgTxtView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView v, int position) {
		v.lastFirstVisible = position;
	}

	public static void setFirstLoad(CListGridImgTxtView v, boolean value) {
		v.firstLoad = value;
	}

	public static CListGridImgTxtView getRefreshView(CListGridImgTxtView v) {
		return v;
	}

	public static String getRefreshText(CListGridImgTxtView v) {
		return v.refreshText;
	}

	public static int getSelectedIndex(CListGridImgTxtView v) {
		return v.selectedIndex;
	}
}
