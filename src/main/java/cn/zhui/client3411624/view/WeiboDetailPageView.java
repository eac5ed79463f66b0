/*
 * Shows a post in a ScrollView: a WebView with the post's html above one ListView, which holds one
 * of two adapters, switched by two tab buttons. bindPage wires the tabs, row taps and the
 * activity's refresh and load callbacks, then shows the html and tab 1. List pages load on
 * WeiboListLoadTask threads. The tab, the per-tab next pages, the adapters and the results are
 * read and written by helpers through the static accessors. The list sits inside the scroll view,
 * so its height is set to the sum of its rows each time a tab is shown.
 */
package cn.zhui.client3411624.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.WeiboListLoadTask;
import unnamed.HtmlLoadingRunnable;
import unnamed.LoadMoreItem;
import unnamed.LoadingDialog;
import unnamed.PageData;
import unnamed.UrlHelper;
import unnamed.WeiboActionDialogClickListener;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboDetailResult;
import unnamed.WeiboDetailToggleListener;
import unnamed.WeiboListAdapter;

/**
 * A post's page (view type 3): the post's html, then its two lists (tabs, one per list of the
 * page), each paged by its last "more" row.
 */
public class WeiboDetailPageView extends ScrollView {
	private BaseActivity activity;
	private ActionItem item;
	private PageData pageResult;
	/**
	 * Set by helpers through setLoading; handleFailure clears it.
	 */
	private boolean loading;
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * One Runnable, made in bindPage; refreshPage starts it on a new Thread each time.
	 */
	private HtmlLoadingRunnable loadTask;
	private int tab = 1;
	/**
	 * The next page to request for each tab; 1 means that tab has loaded nothing yet.
	 */
	private int nextPage1 = 1, nextPage2 = 1;
	private WeiboDetailResult listResult;
	private WeiboListAdapter adapter1, adapter2;
	private ListView listView;
	private WebView webView;

	public WeiboDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.weibo_detail, this);
		webView = (WebView) findViewById(R.id.wd_content);
		listView = (ListView) findViewById(R.id.wd_list);
	}

	/**
	 * Call once, before use. Only as many tabs get titles as the post has lists; a post with one
	 * list leaves tab 2 with its layout text. Tab n shows lists.get(n-1).
	 */
	public void bindPage(BaseActivity activity, ActionItem item, PageData page) {
		this.activity = activity;
		this.item = item;
		pageResult = page;
		progressDialog = LoadingDialog.create(activity);
		loadTask = new HtmlLoadingRunnable(this);
		activity.refreshCallback = new WeiboDetailRefreshListener(this);
		activity.loadCallback = new WeiboDetailToggleListener(this);
		adapter1 = new WeiboListAdapter(activity, activity.getString(R.string.load_more));
		adapter2 = new WeiboListAdapter(activity, activity.getString(R.string.load_more));
		Button[] tabs = { (Button) findViewById(R.id.wd_tab1), (Button) findViewById(R.id.wd_tab2) };
		for (int i = 0; i < tabs.length; i++) {
			// A final copy of the loop index, as the anonymous listener needs one.
			final int number = i + 1;
			if (i < page.detail.lists.size())
				tabs[i].setText(((ActionItem) page.detail.lists.get(i)).title);
			tabs[i].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					showTab(number);
				}
			});
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				// Only the "more" row loads; taps on other rows do nothing here.
				if (parent.getAdapter().getItem(position) instanceof LoadMoreItem)
					loadMore();
			}
		});
		// The html goes through showContent's handler post, so the WebView loads it after bindPage
		// returns.
		showContent(this, activity, page.detail.html);
		showTab(1);
	}

	/** Shows list number of the post; its first page loads when it has none yet. */
	void showTab(int number) {
		tab = number;
		WeiboListAdapter adapter = number == 1 ? adapter1 : adapter2;
		listView.setAdapter(adapter);
		setListViewHeightBasedOnChildren(listView);
		if (adapter.getCount() == 1 && (number == 1 ? nextPage1 : nextPage2) == 1)
			loadMore();
	}

	/**
	 * The dialog shows before the thread starts; the task works out which tab to load from getTab.
	 */
	void loadMore() {
		progressDialog.show();
		new Thread(new WeiboListLoadTask(this)).start();
	}

	/** The list shows all its rows inside the page's scroll. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			row.measure(0, 0);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		params.height = height + list.getDividerHeight() * (adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/** A refused load: the answer's actions, retry (unless barred) and close. */
	public void handleFailure(BaseActivity activity, ApiResponse status) {
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = CommodityDetailPageView.choices(activity, status);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new WeiboActionDialogClickListener(this, status, activity, items)).show();
	}

	/** Shows the post's html; called from the loading thread. */
	public static void showContent(final WeiboDetailPageView v, final BaseActivity activity, final String html) {
		v.handler.post(new Runnable() {
			public void run() {
				v.webView.loadDataWithBaseURL(UrlHelper.getBaseUrl(activity, ""), html, "text/html", "utf-8", null);
			}
		});
	}

	public static void refreshPage(WeiboDetailPageView v, BaseActivity activity) {
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static Handler getHandler(WeiboDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(WeiboDetailPageView v) {
		return v.loadTask;
	}

	public static ActionItem getItem(WeiboDetailPageView v) {
		return v.item;
	}

	public static PageData getPageResult(WeiboDetailPageView v) {
		return v.pageResult;
	}

	public static void setPageResult(WeiboDetailPageView v, PageData page) {
		v.pageResult = page;
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(WeiboDetailPageView v, boolean value) {
		v.loading = value;
	}

	/** The tab shown, 1 or 2. */
	public static int getTab(WeiboDetailPageView v) {
		return v.tab;
	}

	/** The id of the list the shown tab holds. */
	public static String getTabListId(WeiboDetailPageView v) {
		return ((ActionItem) v.pageResult.detail.lists.get(v.tab - 1)).sourceId;
	}

	public static int getNextPage1(WeiboDetailPageView v) {
		return v.nextPage1;
	}

	public static void setNextPage1(WeiboDetailPageView v, int page) {
		v.nextPage1 = page;
	}

	public static int getNextPage2(WeiboDetailPageView v) {
		return v.nextPage2;
	}

	public static void setNextPage2(WeiboDetailPageView v, int page) {
		v.nextPage2 = page;
	}

	public static WeiboDetailResult getListResult(WeiboDetailPageView v) {
		return v.listResult;
	}

	public static void setListResult(WeiboDetailPageView v, WeiboDetailResult result) {
		v.listResult = result;
	}

	public static WeiboListAdapter getAdapter1(WeiboDetailPageView v) {
		return v.adapter1;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}

	public static WeiboListAdapter getAdapter2(WeiboDetailPageView v) {
		return v.adapter2;
	}
}
