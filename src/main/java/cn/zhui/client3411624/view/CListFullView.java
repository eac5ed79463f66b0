package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.component.XListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResponse;
import unnamed.FullViewFooterListener;
import unnamed.FullViewLoadListener;
import unnamed.FullViewLoadRunnable;
import unnamed.FullViewRefreshListener;
import unnamed.FullViewScrollListener;
import unnamed.FullViewUpdateRunnable;
import unnamed.ImageLoader;
import unnamed.ListItem;
import unnamed.ListPageInfo;

/**
 * A list in rows as wide as the screen: entries with their picture, title and description, or
 * pictures alone. Pulling it down or tapping its footer loads it again; the next page loads when
 * the last row shows, with a progress bar under the list meanwhile.
 */
public class CListFullView extends LinearLayout {
	private final Handler handler = new Handler();
	private final XListView listView;
	private final ProgressBar footerView;
	private final ArrayList listItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private BaseActivity activity;
	private ActionItem requestKey;
	private ListPageInfo data;
	private FullViewLoadRunnable loadRunnable;
	private int page = 1;
	private int lastFirstVisible;
	private boolean loading;
	private boolean refreshing;
	private boolean loadFailed;

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new XListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = new ProgressBar(context);
		footerView.setVisibility(View.GONE);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Loads the first page of item's list. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		requestKey = item;
		loadRunnable = new FullViewLoadRunnable(this);
		listView.setScrollListener(new FullViewScrollListener(this));
		listView.setRefreshCallback(new FullViewLoadListener(this));
		listView.setLoadCallback(new FullViewFooterListener(this));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View row, int position, long id) {
				Object item = parent.getItemAtPosition(position);
				if (item instanceof ListItem && ((ListItem) item).defaultAction() != null)
					ActionLauncher.launch(CListFullView.this.activity, ((ListItem) item).defaultAction(), null);
			}
		});
		activity.refreshCallback = new FullViewRefreshListener(this);
		reload(this);
	}

	/** A refused load: its message, or the dialog of its actions. */
	public void handleResponse(ApiResponse response) {
		loading = false;
		completeRefresh(this);
		ActionLauncher.showMessage(activity, response.message, response);
	}

	/** The first page of the list, in place of what is shown. */
	public static void reload(CListFullView v) {
		v.page = 1;
		v.refreshing = true;
		v.lastFirstVisible = 0;
		new Thread(v.loadRunnable).start();
	}

	/** The progress of a reload or of the next page is over. */
	public static void completeRefresh(CListFullView v) {
		v.footerView.setVisibility(View.GONE);
		v.listView.stopLoading();
	}

	/** From the loading thread: the loaded page is shown on the UI thread. */
	public static void postUpdate(CListFullView v) {
		v.handler.post(new FullViewUpdateRunnable(v));
	}

	public static BaseActivity getHostActivity(CListFullView v) {
		return v.activity;
	}

	public static ActionItem getRequestKey(CListFullView v) {
		return v.requestKey;
	}

	public static String getExtraParam(CListFullView v) {
		return "";
	}

	public static int getPage(CListFullView v) {
		return v.page;
	}

	public static void nextPage(CListFullView v) {
		v.page++;
	}

	public static int getPageCount(CListFullView v) {
		return v.data == null ? 1 : v.data.paging.total;
	}

	public static ListPageInfo getData(CListFullView v) {
		return v.data;
	}

	public static void setData(CListFullView v, ListPageInfo data) {
		v.data = data;
	}

	public static ArrayList getListItems(CListFullView v) {
		return v.listItems;
	}

	public static ArrayList getImageItems(CListFullView v) {
		return v.imageItems;
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static ImageLoader getImageLoader(CListFullView v) {
		return v.activity.imageLoader;
	}

	public static View getFooterView(CListFullView v) {
		return v.footerView;
	}

	public static Handler getHandler(CListFullView v) {
		return v.handler;
	}

	public static Runnable getLoadRunnable(CListFullView v) {
		return v.loadRunnable;
	}

	public static boolean isLoading(CListFullView v) {
		return v.loading;
	}

	public static void setLoading(CListFullView v, boolean value) {
		v.loading = value;
	}

	public static boolean isRefreshing(CListFullView v) {
		return v.refreshing;
	}

	public static void setRefreshing(CListFullView v, boolean value) {
		v.refreshing = value;
	}

	public static void setLoadFailed(CListFullView v, boolean value) {
		v.loadFailed = value;
	}

	public static int getLastFirstVisible(CListFullView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListFullView v, int position) {
		v.lastFirstVisible = position;
	}
}
