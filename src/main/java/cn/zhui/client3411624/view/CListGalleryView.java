/*
 * Shows a paged list as a horizontal gallery under an optional tab row and a text bar that reloads
 * on tap. setup has to run before anything else: it stores the activity and request, sizes the
 * images, wires the listeners and starts the first load. Each load runs the one load task on a new
 * thread behind a loading dialog. The thread hands its result back through postUpdate, which posts
 * an update task to the handler on the UI thread. The page index, page info, refresh flag and item
 * lists live here, and the helpers read and write them through static accessors.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.GalleryDataCallback;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryResultDialogListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryTextAdapter;
import unnamed.GalleryUpdateTask;
import unnamed.ListPageInfo;
import unnamed.LoadingDialog;

/**
 * A list as a row of banners (or product cards, or pictures of sub-lists) to slide through, under
 * the tabs of its sibling lists and a bar that loads it again. The next page loads when the last
 * banner is selected.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Null until setup creates it, so postUpdate can only be used after setup.
	 */
	public GalleryHandler handler;
	private final TextView refreshBar;
	private final GridView tabBar;
	private final Gallery gallery;
	private final ArrayList bannerItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListPageInfo pageInfo;
	private ArrayList tabs = new ArrayList();
	private LoadingDialog loadingDialog;
	private GalleryLoadTask loadTask;
	private int pageIndex = 1;
	private int selectedTabIndex;
	private int imageWidth;
	private int imageHeight;
	private boolean loading;
	/**
	 * Starts true and is set true again by reload together with pageIndex 1. The loading helpers
	 * read it back through isRefresh.
	 */
	private boolean refresh = true;
	private boolean firstLoad = true;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		refreshBar = new TextView(context);
		refreshBar.setPadding(16, 8, 16, 8);
		refreshBar.setText(R.string.tx_refresh);
		addView(refreshBar);
		tabBar = new GridView(context);
		addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gallery = new Gallery(context);
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Loads the first page of item's list. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		handler = new GalleryHandler(this);
		// Example: a 720-pixel screen gives 360 by 270 pixel images (360 * 3 / 4). Integer
		// division drops remainders, so a 721-pixel screen gives the same size.
		imageWidth = activity.screenWidth / 2;
		imageHeight = imageWidth * 3 / 4;
		loadTask = new GalleryLoadTask(this);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		activity.refreshCallback = new GalleryDataCallback(this);
		// This callback serves only the bar tap. The activity's refreshCallback set just above is
		// a separate data callback.
		final GalleryRefreshCallback reload = new GalleryRefreshCallback(this);
		refreshBar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				reload.onLoad();
			}
		});
		reload(this);
	}

	/** The tabs of a fresh list; the next page loads by the size of its first. */
	public void initTabs(ArrayList tabs) {
		this.tabs = tabs;
		// Math.max keeps at least one column, so an empty tab list never sets zero columns; the
		// bar is hidden in that case anyway.
		tabBar.setNumColumns(Math.max(1, tabs.size()));
		tabBar.setVisibility(tabs.isEmpty() ? View.GONE : View.VISIBLE);
		tabBar.setAdapter(new GalleryTextAdapter(this, tabs));
		// The listener is handed the pageInfo held at this moment, so set the fresh list's page
		// info before calling this.
		gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, pageInfo));
	}

	/**
	 * Redraws the tab bar from the adapter it already has. Before initTabs sets an adapter, this
	 * does nothing.
	 */
	public static void updateTabs(CListGalleryView v, ArrayList tabs) {
		if (v.tabBar.getAdapter() != null)
			((BaseAdapter) v.tabBar.getAdapter()).notifyDataSetChanged();
	}

	/** A refused load: its message, then its actions, a retry (unless barred) and close. */
	public void showResultDialog(BaseActivity activity, ApiResponse response) {
		loading = false;
		// The listener gets this same array, so the positions it receives index into these labels.
		CharSequence[] items = CListGridView.dialogItems(activity, response);
		new AlertDialog.Builder(activity).setTitle(response.message)
				.setItems(items, new GalleryResultDialogListener(this, response, activity, items)).show();
	}

	public static void setSelectedAction(CListGalleryView v, ActionItem item) {
		v.actionItem = item;
		// indexOf gives -1 when item is not one of the current tabs.
		v.selectedTabIndex = v.tabs.indexOf(item);
	}

	/** The first page of the current request, in place of what is shown. */
	public static void reload(CListGalleryView v) {
		v.pageIndex = 1;
		v.refresh = true;
		// Each reload creates a new dialog and stores it in place of the previous one.
		v.loadingDialog = LoadingDialog.create(v.activity);
		v.loadingDialog.show();
		// Every reload starts a fresh thread that runs the same task object built in setup.
		new Thread(v.loadTask).start();
	}

	/** From the loading thread: the loaded page is shown on the UI thread. */
	public static void postUpdate(CListGalleryView v) {
		v.handler.post(new GalleryUpdateTask(v));
	}

	public static BaseActivity getActivity(CListGalleryView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CListGalleryView v) {
		return v.actionItem;
	}

	public static String getExtraParam(CListGalleryView v) {
		return "";
	}

	public static int getPageIndex(CListGalleryView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(CListGalleryView v, int index) {
		v.pageIndex = index;
	}

	public static void incrementPageIndex(CListGalleryView v) {
		v.pageIndex++;
	}

	/**
	 * Example: with no page info yet the list counts as one page; with paging.total 5 this returns
	 * 5.
	 */
	public static int getPageCount(CListGalleryView v) {
		return v.pageInfo == null ? 1 : v.pageInfo.paging.total;
	}

	public static ListPageInfo getPageInfo(CListGalleryView v) {
		return v.pageInfo;
	}

	public static void setPageInfo(CListGalleryView v, ListPageInfo info) {
		v.pageInfo = info;
	}

	public static ArrayList getBannerItems(CListGalleryView v) {
		return v.bannerItems;
	}

	public static ArrayList getImageItems(CListGalleryView v) {
		return v.imageItems;
	}

	public static Gallery getGallery(CListGalleryView v) {
		return v.gallery;
	}

	public static int getImageWidth(CListGalleryView v) {
		return v.imageWidth;
	}

	public static int getImageHeight(CListGalleryView v) {
		return v.imageHeight;
	}

	public static Runnable getLoadTask(CListGalleryView v) {
		return v.loadTask;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView v) {
		return v.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView v, LoadingDialog dialog) {
		v.loadingDialog = dialog;
	}

	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static void setLoading(CListGalleryView v, boolean value) {
		v.loading = value;
	}

	public static boolean isRefresh(CListGalleryView v) {
		return v.refresh;
	}

	public static void setRefresh(CListGalleryView v, boolean value) {
		v.refresh = value;
	}

	public static void setFirstLoad(CListGalleryView v, boolean value) {
		v.firstLoad = value;
	}

	public static int getSelectedTabIndex(CListGalleryView v) {
		return v.selectedTabIndex;
	}
}
