package cn.zhui.client3411624.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.XListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CListAdapter;
import unnamed.ListActivityResultListener;
import unnamed.ListHomeClickListener;
import unnamed.ListItem;
import unnamed.ListPageInfo;
import unnamed.ListRefreshCallback;
import unnamed.ListScrollListener;
import unnamed.ListUpdateCallback;

/**
 * A list of titles under a button home. Pulling it down or tapping its footer loads it again; the
 * next page loads when the last row shows. A long press removes an entry, and an entry that was
 * opened to change the list loads it again when it comes back. An empty list shows a tip.
 */
public class CListView extends LinearLayout {
	private final Handler handler = new Handler();
	private final XListView listView;
	private final ProgressBar footerView;
	private final LinearLayout tipView;
	private BaseActivity activity;
	private ActionItem request;
	private ListPageInfo pageInfo;
	private CListAdapter adapter;
	private int page = 1;
	private int lastFirstVisible;
	private boolean loading;
	private boolean refreshing;

	private final Runnable fetchTask = new Runnable() {
		public void run() {
			loading = true;
			try {
				final ListPageInfo info = ApiClient.loadList(activity, request, "", page, 0, "");
				handler.post(new Runnable() {
					public void run() {
						showPage(info);
					}
				});
			} catch (Exception e) {
				ApiClient.logError("ZhuiDebug", "list", e);
				handler.post(new Runnable() {
					public void run() {
						showPage(null);
					}
				});
			}
		}
	};

	private ListActivityResultListener resultListener;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		TextView home = new TextView(context);
		home.setPadding(16, 8, 16, 8);
		home.setText(R.string.tx_menu_home);
		home.setOnClickListener(new ListHomeClickListener(this));
		addView(home);
		listView = new XListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = new ProgressBar(context);
		footerView.setVisibility(View.GONE);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tipView = new LinearLayout(context);
		tipView.setVisibility(View.GONE);
		TextView tip = new TextView(context);
		tip.setId(R.id.listTipText);
		tip.setPadding(16, 40, 16, 40);
		tipView.addView(tip);
		addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Loads the first page of item's list. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		request = item;
		adapter = new CListAdapter(activity, this);
		listView.setAdapter(adapter);
		listView.setScrollListener(new ListScrollListener(this));
		ListUpdateCallback reload = new ListUpdateCallback(this);
		listView.setRefreshCallback(reload);
		listView.setLoadCallback(reload);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View row, int position, long id) {
				ActionItem action = ((ListItem) parent.getItemAtPosition(position)).defaultAction();
				if (action != null) {
					// only the entry opened last is answered when a page returns
					CListView.this.activity.removeActivityResultListener(resultListener);
					resultListener = new ListActivityResultListener(CListView.this, action);
					CListView.this.activity.addActivityResultListener(resultListener);
					ActionLauncher.launch(CListView.this.activity, action, null);
				}
			}
		});
		activity.refreshCallback = new ListRefreshCallback(this);
		loadData(this, activity);
	}

	/** A loaded page (null: the load failed) is shown: in place of the list, or after it. */
	private void showPage(ListPageInfo info) {
		loading = false;
		footerView.setVisibility(View.GONE);
		listView.stopLoading();
		if (info == null || !info.status.success) {
			ActionLauncher.showMessage(activity, info == null ? activity.getString(R.string.tx_data_load_error)
					: info.status.message, info == null ? null : info.status);
			return;
		}
		pageInfo = info;
		if (refreshing)
			adapter.items.clear();
		adapter.items.addAll(info.items);
		adapter.notifyDataSetChanged();
		boolean empty = adapter.items.isEmpty();
		listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		tipView.setVisibility(empty ? View.VISIBLE : View.GONE);
		((TextView) findViewById(R.id.listTipText)).setText(R.string.list_no_data);
		activity.updatePageInfo(info);
	}

	/** The first page of the list, in place of what is shown. */
	public static void loadData(CListView v, BaseActivity activity) {
		v.page = 1;
		v.refreshing = true;
		v.lastFirstVisible = 0;
		new Thread(v.fetchTask).start();
	}

	public static BaseActivity getActivity(CListView v) {
		return v.activity;
	}

	public static ListPageInfo getPageInfo(CListView v) {
		return v.pageInfo;
	}

	public static Runnable getFetchTask(CListView v) {
		return v.fetchTask;
	}

	public static View getFooterView(CListView v) {
		return v.footerView;
	}

	/** The pages loaded so far. */
	public static int getPage(CListView v) {
		return v.page;
	}

	public static int getPageCount(CListView v) {
		return v.pageInfo == null ? 1 : v.pageInfo.paging.total;
	}

	public static boolean isLoading(CListView v) {
		return v.loading;
	}

	public static void setRefreshing(CListView v, boolean value) {
		v.refreshing = value;
	}

	public static void setPage(CListView v, int page) {
		v.page = page;
	}

	public static void nextPage(CListView v) {
		v.page++;
	}

	public static int getLastFirstVisible(CListView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView v, int position) {
		v.lastFirstVisible = position;
	}

	public static CListAdapter getListAdapter(CListView v) {
		return v.adapter;
	}

	/** The list, which gives way to the tip when it is emptied. */
	public static View getListView(CListView v) {
		return v.listView;
	}

	/** The tip that shows in place of an empty list. */
	public static View getTipView(CListView v) {
		return v.tipView;
	}

	public static Handler getHandler(CListView v) {
		return v.handler;
	}

	public static ActionItem getRequest(CListView v) {
		return v.request;
	}
}
