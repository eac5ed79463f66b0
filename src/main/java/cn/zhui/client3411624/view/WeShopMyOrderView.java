/*
 * Stacks an empty-state hint, a home button and the order list with a progress-bar footer. bind
 * stores the activity and the filter, shows the hint and button only when the first result has no
 * orders, installs the ListConfig as scroll listener, makes this view the activity's loadCallback
 * and renders through OrderListRefresher. LoadOrdersTask runs on a new thread for each next page
 * and each reload, reading page and actionParam through the getters, and its rendering is posted
 * back through onOrdersLoaded. The loading flag blocks a second page request until something calls
 * setLoading with false.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.GoHomeClickListener;
import unnamed.ListCallback;
import unnamed.ListConfig;
import unnamed.LoadOrdersTask;
import unnamed.MyOrderResult;
import unnamed.OrderDialogDismissListener;
import unnamed.OrderListAdapter;
import unnamed.OrderListRefresher;
import unnamed.ScrollListener;

/**
 * My orders in one state (actionParam "FilterType=N"), 20 a page: the next page loads when the
 * last row shows; without orders, the state's hint and a way home. An order operation run from
 * here reloads the list (the page's loadCallback).
 */
public class WeShopMyOrderView extends LinearLayout implements ScrollListener, ListCallback {
	private final Handler handler = new Handler();
	/**
	 * The list gets this ListConfig, not the view itself, as its scroll listener.
	 */
	private final ListConfig listConfig = new ListConfig(this);
	private final ListView listView;
	private final View loadingView;
	private final TextView hintView;
	private final Button homeButton;
	private BaseActivity activity;
	private MyOrderResult orderResult;
	/**
	 * Rows gathered across pages; only onLoad clears it.
	 */
	private final ArrayList orders = new ArrayList();
	private OrderListAdapter adapter;
	private String actionParam;
	/**
	 * One-based; raised before each next-page task starts.
	 */
	private int page = 1;
	/**
	 * Set here before every task and reset only through setLoading.
	 */
	private boolean loading;

	public WeShopMyOrderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		hintView = new TextView(context);
		hintView.setPadding(20, 40, 20, 20);
		addView(hintView);
		homeButton = new Button(context);
		homeButton.setText(R.string.go_home);
		addView(homeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loadingView = new ProgressBar(context);
		// Added before any adapter is set, since older Android versions require footers to come
		// first.
		listView.addFooterView(loadingView);
	}

	public void bind(BaseActivity activity, MyOrderResult result, String hint, String actionParam) {
		this.activity = activity;
		this.actionParam = actionParam;
		orderResult = result;
		boolean empty = result.orders.size() == 0;
		hintView.setText(hint);
		hintView.setVisibility(empty ? VISIBLE : GONE);
		homeButton.setVisibility(empty ? VISIBLE : GONE);
		homeButton.setOnClickListener(new GoHomeClickListener(this));
		listView.setOnScrollListener(listConfig);
		activity.loadCallback = this;
		new OrderListRefresher(this).run();
	}

	public void showOrders(MyOrderResult result) {
		orderResult = result;
		new OrderListRefresher(this).run();
	}

	public void onScroll(int first, int visible, int total) {
		// Uses the size of the latest result, not of all rows: under 20 means no further page.
		// With 20 rows plus the footer, total is 21, so first 16 and visible 5 reach 21 and load
		// page 2.
		if (!loading && orderResult.orders.size() >= 20 && total > 0 && first + visible >= total) {
			loading = true;
			page++;
			loadingView.setVisibility(VISIBLE);
			new Thread(new LoadOrdersTask(this)).start();
		}
	}

	/** From the first page again. */
	public void onLoad() {
		// Cleared and redrawn at once so old rows vanish before the first page arrives.
		orders.clear();
		if (adapter != null)
			adapter.notifyDataSetChanged();
		page = 1;
		loading = true;
		loadingView.setVisibility(VISIBLE);
		new Thread(new LoadOrdersTask(this)).start();
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	public static String getActionParam(WeShopMyOrderView v) {
		return v.actionParam;
	}

	/** Nothing is appended to the parameters of an action an order row launches. */
	public static String getActionCallback(WeShopMyOrderView v) {
		return "";
	}

	public static MyOrderResult getOrderResult(WeShopMyOrderView v) {
		return v.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView v, MyOrderResult result) {
		v.orderResult = result;
	}

	public static int getPage(WeShopMyOrderView v) {
		return v.page;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}

	public static Handler getHandler(WeShopMyOrderView v) {
		return v.handler;
	}

	/** From the worker thread: the page loaded is shown on the UI thread. */
	public static void onOrdersLoaded(WeShopMyOrderView v) {
		// Posted because the worker thread cannot touch the list's views.
		v.handler.post(new OrderListRefresher(v));
	}

	public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
		// The footer is hidden so the spinner stops while the message shows.
		v.loadingView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderDialogDismissListener(v)).show();
	}

	public static ArrayList getOrders(WeShopMyOrderView v) {
		return v.orders;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMyOrderView v, OrderListAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListConfig getListConfig(WeShopMyOrderView v) {
		return v.listConfig;
	}

	public static ListView getListView(WeShopMyOrderView v) {
		return v.listView;
	}

	public static View getLoadingView(WeShopMyOrderView v) {
		return v.loadingView;
	}
}
