/*
 * Builds a search bar over a ListView of shops; the bar holds a hint, a single-line search field
 * and the district name. setData chooses the district list and the first district, copies the
 * first page of shops, and wires the field, the district name, row taps and scrolling to helper
 * classes. It then runs ShopListLoadRunnable once to show the shops. getLoadTask hands out a
 * ShopListFetchRunnable, and updateView posts a ShopListLoadRunnable to the handler so results
 * from another thread reach the list. Paging, keyword, district, loading flag and adapter are
 * shared with the helpers through the static accessors.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.AreaItem;
import unnamed.AroundDialogDismissListener;
import unnamed.ListConfig;
import unnamed.ShopAreaAdapter;
import unnamed.ShopAreaItemClickListener;
import unnamed.ShopItemClickListener;
import unnamed.ShopList;
import unnamed.ShopListAdapter;
import unnamed.ShopListFetchRunnable;
import unnamed.ShopListLoadRunnable;
import unnamed.ShopListScrollListener;
import unnamed.ShopSearchClickListener;
import unnamed.ShopSearchEditorActionListener;
import unnamed.ShopSearchTextWatcher;

/**
 * Shops near the user, 10 a page (the next when the last row shows), searched by name and
 * narrowed to a district picked from a dialog; a row opens the shop.
 */
public class WeShopAroundView extends LinearLayout implements View.OnClickListener {
	public InputMethodManager inputMethodManager;
	/**
	 * Static, so every instance shares one slot; it holds the district dialog shown most recently
	 * by any instance.
	 */
	private static Dialog areaDialog;
	private final Handler handler = new Handler();
	private final EditText searchInput;
	private final TextView hintView;
	private final TextView areaNameView;
	private final ListView listView;
	/**
	 * The list's scroll listener, set in setData; it wraps a ShopListScrollListener bound to this
	 * view.
	 */
	private final ListConfig listConfig = new ListConfig(new ShopListScrollListener(this));
	private BaseActivity activity;
	private ArrayList areaList;
	/**
	 * The reference never changes: setData appends the first page's shops, and later changes go to
	 * the same list.
	 */
	private final ArrayList shops = new ArrayList();
	private ShopList aroundResult;
	private ShopListAdapter adapter;
	private Runnable loadTask;
	private String keyword = "";
	private AreaItem selectedArea;
	/**
	 * Paging starts at page 1 of 1. nextPage adds one with no bound, so comparing with totalPages
	 * is up to its callers.
	 */
	private int currentPage = 1;
	private int totalPages = 1;
	/**
	 * Starts at -1, so no position is recorded until setLastScrollPosition is called.
	 */
	private int lastScrollPosition = -1;
	private boolean loading;
	private boolean refreshEnabled = true;

	public WeShopAroundView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LinearLayout bar = new LinearLayout(context);
		hintView = new TextView(context);
		hintView.setText(R.string.search_hint);
		bar.addView(hintView);
		searchInput = new EditText(context);
		searchInput.setSingleLine(true);
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInput.setCursorVisible(false);
		bar.addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		areaNameView = new TextView(context);
		areaNameView.setText(R.string.area_all);
		areaNameView.setPadding(16, 16, 16, 16);
		bar.addView(areaNameView);
		addView(bar);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setData(BaseActivity activity, ArrayList districts, ActionItem item, ShopList list) {
		this.activity = activity;
		// Looked up here rather than in the constructor, because it needs the activity.
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Non-empty districts passed in take the place of the list's own, and the first becomes
		// the selected one, its name replacing the "all" label. With none passed, the list's
		// districts are offered and selectedArea stays null.
		areaList = districts.size() > 0 ? districts : list.districts;
		if (districts.size() > 0) {
			selectedArea = (AreaItem) districts.get(0);
			areaNameView.setText(selectedArea.name);
		}
		aroundResult = list;
		// The first page's shops are copied into the shared list rather than keeping list.shops
		// itself.
		shops.addAll(list.shops);
		loadTask = new ShopListFetchRunnable(this);
		searchInput.setOnClickListener(new ShopSearchClickListener(this));
		searchInput.setOnEditorActionListener(new ShopSearchEditorActionListener(this));
		searchInput.addTextChangedListener(new ShopSearchTextWatcher(this));
		areaNameView.setOnClickListener(this);
		listView.setOnItemClickListener(new ShopItemClickListener(this));
		listView.setOnScrollListener(listConfig);
		// Run directly here; from another thread, updateView posts the same runnable instead.
		new ShopListLoadRunnable(this).run();
	}

	/** The area name: the districts to pick from. */
	public void onClick(View v) {
		// Each tap builds a new list and a new dialog, and the static areaDialog then points at
		// this one.
		ListView areas = new ListView(activity);
		areas.setAdapter(new ShopAreaAdapter(this, activity, areaList));
		areas.setOnItemClickListener(new ShopAreaItemClickListener(this));
		areaDialog = new AlertDialog.Builder(activity).setView(areas)
				.setNegativeButton(R.string.cancel, new AroundDialogDismissListener(this)).show();
	}

	public static Dialog getAreaDialog() {
		return areaDialog;
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static ArrayList getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static int getCurrentPage(WeShopAroundView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopAroundView v, int page) {
		v.currentPage = page;
	}

	public static void nextPage(WeShopAroundView v) {
		v.currentPage++;
	}

	public static int getTotalPages(WeShopAroundView v) {
		return v.totalPages;
	}

	public static void setTotalPages(WeShopAroundView v, int pages) {
		v.totalPages = pages;
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	public static Runnable getLoadTask(WeShopAroundView v) {
		return v.loadTask;
	}

	public static ShopList getAroundResult(WeShopAroundView v) {
		return v.aroundResult;
	}

	public static void setAroundResult(WeShopAroundView v, ShopList result) {
		v.aroundResult = result;
	}

	/** From the worker thread: the shops loaded are shown on the UI thread. */
	public static void updateView(WeShopAroundView v) {
		// The handler was made while the view was built, so the runnable runs on that thread.
		v.handler.post(new ShopListLoadRunnable(v));
	}

	public static ShopListAdapter getAdapter(WeShopAroundView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopAroundView v, ShopListAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListView getShopListView(WeShopAroundView v) {
		return v.listView;
	}

	public static ListConfig getListConfig(WeShopAroundView v) {
		return v.listConfig;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static AreaItem getSelectedArea(WeShopAroundView v) {
		return v.selectedArea;
	}

	public static void setSelectedArea(WeShopAroundView v, AreaItem area) {
		v.selectedArea = area;
	}

	public static ArrayList getAreaList(WeShopAroundView v) {
		return v.areaList;
	}

	public static TextView getAreaNameView(WeShopAroundView v) {
		return v.areaNameView;
	}

	public static EditText getSearchInput(WeShopAroundView v) {
		return v.searchInput;
	}

	public static View getHintView(WeShopAroundView v) {
		return v.hintView;
	}

	public static int getLastScrollPosition(WeShopAroundView v) {
		return v.lastScrollPosition;
	}

	public static void setLastScrollPosition(WeShopAroundView v, int position) {
		v.lastScrollPosition = position;
	}

	public static void setRefreshEnabled(WeShopAroundView v, boolean enabled) {
		v.refreshEnabled = enabled;
	}

	public static void showError(WeShopAroundView v, BaseActivity activity, String message) {
		// A plain tip dialog; its OK button has no listener, so it only closes.
		new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message).setPositiveButton(R.string.ok, null)
				.show();
	}
}
