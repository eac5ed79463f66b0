/*
 * Builds a shop's item list and keeps the paging and search state that its helper classes read and
 * write through the static get/set pairs at the end. setData must run first: it sets the activity,
 * progress dialog, category buttons and listeners, then starts the first search. searchItems and
 * loadNextPage both show the progress dialog and start a SearchItemsLoader thread with the stored
 * category, tag and keywords. page and pairAll tell the results whether they replace or extend
 * what is shown. onScroll, the menu refresh and category taps are the triggers for new loads, and
 * each goes back through those two methods.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;
import java.util.Timer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.MyListView;
import unnamed.ActionItem;
import unnamed.ShopHomeDialogDismissListener;
import unnamed.ListCallback;
import unnamed.LoadingDialog;
import unnamed.ResetSearchTouchListener;
import unnamed.ResetSearchTouchListenerAlt;
import unnamed.SearchBoxLayoutUpdater;
import unnamed.SearchBoxLayoutUpdaterAlt;
import unnamed.SearchBoxMotionListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchItemsLoader;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeRefresher;
import unnamed.ShopHomeResponse;
import unnamed.ShopItem;
import unnamed.ShopItemPair;
import unnamed.ShopNextPageTask;
import unnamed.ShowKeyboardTask;

/**
 * A shop's home: its items two by two, a page at a time as the list reaches its end, searched by
 * keyword (the search box opens when tapped, and closes, when empty, at a touch elsewhere) or
 * narrowed to a category of the categories panel. The menu's refresh loads the first page again.
 */
public class WeShopShopHomeView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener,
		ListCallback {
	/**
	 * Null until setData runs, as are progressDialog and item, so getActivity and getDisplayWidth
	 * need setData first.
	 */
	private BaseActivity activity;
	private ActionItem item;
	private TextView nameView;
	private Button categoryButton;
	private EditText searchBox;
	private Panel panel;
	private MyListView list;
	/**
	 * Its showing state doubles as the in-flight flag: onScroll asks for no page while it is
	 * visible.
	 */
	private Dialog progressDialog;
	/**
	 * Bound to the thread that builds the view, so posted tasks run there, after the current
	 * callback returns.
	 */
	private Handler handler = new Handler();
	private ShopHomeAdapter adapter;
	/**
	 * Grid rows for the adapter; helpers replace the whole list through setPairs.
	 */
	private ArrayList<ShopItemPair> pairs = new ArrayList<ShopItemPair>();
	// every item of the pages loaded so far
	private ArrayList loaded = new ArrayList();
	private long categoryId;
	/**
	 * Kept apart from searchKeywords: searchItems never changes it, and only getKeywords and
	 * setKeywords touch it here.
	 */
	private String keywords = "";
	// what the pages shown were searched by
	private String searchTag = "";
	private String searchKeywords = "";
	/**
	 * Counts from 1: searchItems resets it to 1 and loadNextPage adds one, so the loader is always
	 * asked for page 1 or later.
	 */
	private int page;
	private int pageCount;
	// the next page is to be added to the pages shown
	private boolean pairAll;
	private boolean searching;
	private boolean keyboardShown;

	/** The shop's categories, opened under the header by its button; a touch elsewhere closes it. */
	public static class Panel extends LinearLayout {
		/**
		 * Starts hidden and empty; setData adds one button per category.
		 */
		public Panel(Context context) {
			super(context);
			setOrientation(VERTICAL);
			setVisibility(GONE);
		}

		public void collapse() {
			setVisibility(GONE);
		}
	}

	/**
	 * Index 1 puts the panel right after the view's first child, so it opens below the header and
	 * pushes the list down.
	 */
	public WeShopShopHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_shop_home, this);
		nameView = (TextView) findViewById(R.id.shop_name);
		categoryButton = (Button) findViewById(R.id.shop_categories);
		searchBox = (EditText) findViewById(R.id.shop_search);
		list = (MyListView) findViewById(R.id.shop_list);
		panel = new Panel(context);
		addView(panel, 1);
	}

	/**
	 * Call once, before any other use. The category list is a copy with an "all" entry put first.
	 * For server categories A (id 5) and B (id 7), the buttons are All, A and B, tagged with the
	 * "all" entry's id, then 5 and 7.
	 */
	public void setData(BaseActivity activity, ActionItem item, ShopHomeResponse home) {
		this.activity = activity;
		this.item = item;
		progressDialog = LoadingDialog.create(activity);
		nameView.setText(home.name);
		ShopHomeResponse.Category all = new ShopHomeResponse.Category();
		all.title = activity.getString(R.string.shop_all_items);
		// Copying first leaves home.categories as the server sent it when the "all" entry is
		// inserted.
		ArrayList categories = new ArrayList(home.categories);
		categories.add(0, all);
		for (int i = 0; i < categories.size(); i++) {
			Button button = new Button(activity);
			button.setText(((ShopHomeResponse.Category) categories.get(i)).title);
			// The tag must be a Long, because onClick's last branch casts the tag of every other
			// clicked view to Long.
			button.setTag(Long.valueOf(((ShopHomeResponse.Category) categories.get(i)).id));
			button.setOnClickListener(this);
			panel.addView(button);
		}
		searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchBox.setOnClickListener(this);
		nameView.setOnClickListener(this);
		categoryButton.setOnClickListener(this);
		findViewById(R.id.shop_header).setOnTouchListener(new ResetSearchTouchListenerAlt(this));
		list.setOnTouchListener(new ResetSearchTouchListener(this));
		list.setOnScrollListener(this);
		activity.addPageTouchListener(new SearchBoxMotionListener(this));
		// Sends the activity's menu refresh to onLoad.
		activity.loadCallback = this;
		// the page keeps the focus while the search box is closed
		setFocusableInTouchMode(true);
		requestFocus();
		// First load: category 0, no tag and no keywords, which is the same call refresh repeats
		// later with whatever is stored.
		searchItems(0, "", "");
	}

	/** A new search: its first page replaces the items shown. */
	public void searchItems(long cid, String tag, String keywords) {
		categoryId = cid;
		searchTag = tag;
		searchKeywords = keywords;
		loaded.clear();
		page = 1;
		pairAll = false;
		// The dialog goes up before the thread starts, so the guard in onScroll is already closed
		// while the load runs.
		progressDialog.show();
		new Thread(new SearchItemsLoader(this, cid, tag, keywords)).start();
	}

	/**
	 * Only the search box, the name, the category button and the category buttons register this
	 * listener. A tap on the box or the name widens the box to full width, gives it focus, posts
	 * the layout change and opens the keyboard. A tap on a category starts a new search in that
	 * category.
	 */
	public void onClick(View v) {
		if (v == searchBox || v == nameView) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchBox.getLayoutParams();
			params.width = LayoutParams.MATCH_PARENT;
			searchBox.setFocusable(true);
			searchBox.setFocusableInTouchMode(true);
			searchBox.requestFocus();
			handler.post(v == searchBox ? new SearchBoxLayoutUpdater(this, params) : new SearchBoxLayoutUpdaterAlt(this, params));
			keyboardShown = true;
			// A daemon Timer runs ShowKeyboardTask once, 300 ms later, on the timer's own thread.
			new Timer(true).schedule(new ShowKeyboardTask(this), 300);
		} else if (v == categoryButton) {
			panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE);
		} else {
			panel.collapse();
			// Closes the panel first, then searches the tapped category with the tag and keywords
			// cleared.
			searchItems(((Long) v.getTag()).longValue(), "", "");
		}
	}

	/**
	 * Asks for the next page when the last row is on screen. For first 8, visible 4 and total 12,
	 * 8 + 4 >= 12 holds, and the request is posted unless the list says all is loaded, no adapter
	 * exists yet, or a load is already showing its dialog.
	 */
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (adapter != null && !list.allLoaded && total > 0 && first + visible >= total && !progressDialog.isShowing())
			handler.post(new ShopNextPageTask(this));
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/** The menu's refresh. */
	public void onLoad() {
		handler.post(new ShopHomeRefresher(this));
	}

	/** Loads the next page and adds it to the items shown. */
	public static void loadNextPage(WeShopShopHomeView v) {
		v.page++;
		v.pairAll = true;
		v.progressDialog.show();
		new Thread(new SearchItemsLoader(v, v.categoryId, v.searchTag, v.searchKeywords)).start();
	}

	/** Loads the first page of the search shown again. */
	public static void refresh(WeShopShopHomeView v) {
		v.searchItems(v.categoryId, v.searchTag, v.searchKeywords);
	}

	public static BaseActivity getActivity(WeShopShopHomeView v) {
		return v.activity;
	}

	public static EditText getSearchBox(WeShopShopHomeView v) {
		return v.searchBox;
	}

	public static long getCategoryId(WeShopShopHomeView v) {
		return v.categoryId;
	}

	public static String getKeywords(WeShopShopHomeView v) {
		return v.keywords;
	}

	public static Panel getPanel(WeShopShopHomeView v) {
		return v.panel;
	}

	public static ActionItem getItem(WeShopShopHomeView v) {
		return v.item;
	}

	public static int getPage(WeShopShopHomeView v) {
		return v.page;
	}

	public static ArrayList getLoadedItems(WeShopShopHomeView v) {
		return v.loaded;
	}

	public static boolean isPairAll(WeShopShopHomeView v) {
		return v.pairAll;
	}

	public static int getPageCount(WeShopShopHomeView v) {
		return v.pageCount;
	}

	public static MyListView getList(WeShopShopHomeView v) {
		return v.list;
	}

	public static Dialog getProgressDialog(WeShopShopHomeView v) {
		return v.progressDialog;
	}

	public static ShopHomeAdapter getAdapter(WeShopShopHomeView v) {
		return v.adapter;
	}

	public static ArrayList<ShopItemPair> getPairs(WeShopShopHomeView v) {
		return v.pairs;
	}

	public static boolean isSearching(WeShopShopHomeView v) {
		return v.searching;
	}

	public static Handler getHandler(WeShopShopHomeView v) {
		return v.handler;
	}

	public static void setSearching(WeShopShopHomeView v, boolean searching) {
		v.searching = searching;
	}

	public static void setCategoryId(WeShopShopHomeView v, long categoryId) {
		v.categoryId = categoryId;
	}

	public static void setKeywords(WeShopShopHomeView v, String keywords) {
		v.keywords = keywords;
	}

	public static void setPairs(WeShopShopHomeView v, ArrayList<ShopItemPair> pairs) {
		v.pairs = pairs;
	}

	public static void setAdapter(WeShopShopHomeView v, ShopHomeAdapter adapter) {
		v.adapter = adapter;
	}

	/**
	 * Builds and shows the dialog directly, so it must be called on the UI thread.
	 */
	public static void showMessage(WeShopShopHomeView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.notice_title).setMessage(message)
				.setPositiveButton(R.string.ok, new ShopHomeDialogDismissListener(v)).show();
	}

	public static void setKeyboardShown(WeShopShopHomeView v, boolean keyboardShown) {
		v.keyboardShown = keyboardShown;
	}

	public static void setPage(WeShopShopHomeView v, int page) {
		v.page = page;
	}

	/** The items two by two, one grid row each; the last row of an odd count has no right item. */
	public static ArrayList<ShopItemPair> pairItems(WeShopShopHomeView v, ArrayList items) {
		ArrayList<ShopItemPair> rows = new ArrayList<ShopItemPair>();
		for (int i = 0; i < items.size(); i += 2) {
			ShopItemPair row = new ShopItemPair(v);
			row.leftItem = (ShopItem) items.get(i);
			row.rightItem = i + 1 < items.size() ? (ShopItem) items.get(i + 1) : null;
			rows.add(row);
		}
		return rows;
	}

	public static void setPairAll(WeShopShopHomeView v, boolean pairAll) {
		v.pairAll = pairAll;
	}

	public static void setPageCount(WeShopShopHomeView v, int pageCount) {
		v.pageCount = pageCount;
	}

	/**
	 * Reads the activity's screenWidth, so setData must have run.
	 */
	public static int getDisplayWidth(WeShopShopHomeView v) {
		return v.activity.screenWidth;
	}
}
