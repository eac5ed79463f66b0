/*
 * Shows a product's paged comment list. setup parses the action parameter into type, shop and
 * target, builds the list address, wires the buttons and starts loading page 1 on a background
 * thread. Its state is reached through static accessors that take the view as their argument, and
 * they are handed to the task and listener objects it creates. Scrolling to the last row asks for
 * the next page, unless a load is busy or the list is marked fully loaded. Work meant for the UI
 * goes through the view's own Handler, and post is routed to that Handler as well.
 */
package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.MyListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppendCommentsTask;
import unnamed.CommentAdapter;
import unnamed.CommentListActivityResultListener;
import unnamed.CommentListResponse;
import unnamed.CommentLoadRunnable;
import unnamed.CommentRefreshRunnable;
import unnamed.CommentRetryRunnable;
import unnamed.CommentSubmitRunnable;
import unnamed.DismissDialogClickListener;
import unnamed.ListConfig;
import unnamed.LoadCommentsTask;
import unnamed.LoadingDialog;
import unnamed.RefreshCommentsTask;
import unnamed.UrlHelper;

/**
 * The comments of a product, 20 a page, more as the list is scrolled to its end (action param
 * "&Type=<t>&ShopID=<id>&TargetID=<item>"): all of them or only one's own, a box to comment or
 * reply, removing one's own. Type 222 is the product's reviews: no box but a button to write one,
 * and each review's likes.
 */
public class WeShopCommentListView extends RelativeLayout implements View.OnClickListener, AbsListView.OnScrollListener {
	/**
	 * Filled by setup from the action parameter; a type of 222 switches the view into review mode.
	 */
	public static class Params {
		public int type;
		public long targetId;
	}

	/**
	 * setup sets url to the base address plus the session parameters at that moment.
	 */
	public static class Request {
		public String url;
	}

	private BaseActivity activity;
	private final Params params = new Params();
	private final Request request = new Request();
	// the list's address without the session's parameters
	private String baseUrl;
	/**
	 * A Handler built with no arguments binds to the looper of the thread that builds it, so the
	 * view must be constructed on the UI thread for these posts to land there.
	 */
	private final Handler handler = new Handler();
	private LoadingDialog dialog;
	private final ArrayList comments = new ArrayList();
	private CommentAdapter adapter;
	private final ListConfig listConfig = new ListConfig();
	private CommentListResponse response;
	private long page = 1;
	private long pageCount;
	/**
	 * Set by loadPage and cleared only through setBusy, so the scroll listener asks for no further
	 * pages until a task clears it.
	 */
	private boolean busy;
	/**
	 * True only while page 1 is the page being loaded, which lets a reader tell a fresh list from
	 * an appended page.
	 */
	private boolean refresh = true;
	private boolean showAll;
	private String replyPrefix;
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_comment_list, this);
		dialog = LoadingDialog.create(activity);
		// These default to "0", so the address and parseLong still get a number when the parameter
		// leaves a key out.
		String shopId = "0";
		String targetId = "0";
		// For example, "&Type=222&ShopID=5&TargetID=9" splits into "", "Type=222", "ShopID=5" and
		// "TargetID=9". The empty piece yields one element and is skipped. Unknown keys are
		// ignored, a repeated key overwrites the earlier value, and a non-numeric Type or TargetID
		// makes setup throw NumberFormatException.
		String[] pairs = item.actionParam.split("&");
		for (int i = 0; i < pairs.length; i++) {
			String[] pair = pairs[i].split("=");
			if (pair.length < 2)
				continue;
			if (pair[0].equals("Type"))
				params.type = Integer.parseInt(pair[1]);
			else if (pair[0].equals("ShopID"))
				shopId = pair[1];
			else if (pair[0].equals("TargetID"))
				targetId = pair[1];
		}
		params.targetId = Long.parseLong(targetId);
		// shopId and targetId are copied into the address as the raw strings. For the example
		// above the query becomes "?Type=222&ShopID=5&TargetID=9".
		baseUrl = UrlHelper.getBaseUrl(activity, "") + "/weshop/item/WsCommentList." + UrlHelper.extension + "?Type=" + params.type
				+ "&ShopID=" + shopId + "&TargetID=" + targetId;
		request.url = getBaseUrl(this);
		boolean reviews = params.type == 222;
		// Outside review mode the review button is INVISIBLE rather than GONE, so it keeps its
		// room in the layout.
		findViewById(R.id.wscl_input_row).setVisibility(reviews ? GONE : VISIBLE);
		findViewById(R.id.wscl_review).setVisibility(reviews ? VISIBLE : INVISIBLE);
		findViewById(R.id.wscl_review).setOnClickListener(this);
		findViewById(R.id.wscl_refresh).setOnClickListener(this);
		findViewById(R.id.wscl_send).setOnClickListener(this);
		findViewById(R.id.wscl_empty).setOnClickListener(this);
		// The empty view doubles as a retry button, because onClick posts the retry runnable for
		// it.
		getListView(this).setEmptyView(findViewById(R.id.wscl_empty));
		getListView(this).setOnScrollListener(this);
		activity.addActivityResultListener(new CommentListActivityResultListener(this));
		// Page 1 sets refresh to true, so this first load counts as a fresh list.
		loadPage(1);
	}

	/**
	 * The page number and busy are set before the thread starts, so the task reads the requested
	 * page and scrolling cannot start a second load meanwhile.
	 */
	private void loadPage(long page) {
		this.page = page;
		refresh = page == 1;
		busy = true;
		new Thread(new LoadCommentsTask(this)).start();
	}

	/**
	 * Of the four views given this listener, refresh and retry are posted to the handler, send
	 * runs on its own thread, and what is left is the review button.
	 */
	public void onClick(View view) {
		if (view.getId() == R.id.wscl_refresh) {
			handler.post(new CommentRefreshRunnable(this));
		} else if (view.getId() == R.id.wscl_empty) {
			handler.post(new CommentRetryRunnable(this));
		} else if (view.getId() == R.id.wscl_send) {
			new Thread(new CommentSubmitRunnable(this)).start();
		} else {
			// the review screen, whose post (result 222) reloads the list
			ActionItem review = new ActionItem();
			review.actionType = 108;
			review.commentMode = true;
			// The product is named by targetId; for a target of 9 this gives "ItemID=9&Review=1".
			review.actionParam = "ItemID=" + params.targetId + "&Review=1";
			ActionLauncher.launch(activity, review, null);
		}
	}

	/** The next page once the last row shows. */
	public void onScroll(AbsListView list, int first, int visible, int total) {
		// With 20 rows, the first visible row at index 15 and 5 rows visible, 15 + 5 >= 20 loads
		// page + 1. The total > 0 test stops an empty list from firing, since 0 + 0 >= 0 would
		// otherwise hold.
		if (total > 0 && first + visible >= total && !busy && !getListView(this).allLoaded)
			loadPage(page + 1);
	}

	public void onScrollStateChanged(AbsListView list, int state) {
	}

	public static void showMessage(WeShopCommentListView v, BaseActivity activity, String message) {
		// The OK button's listener is built with the view.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogClickListener(v))
				.show();
	}

	/** Shows the dialog and loads page 1 of all comments, or of one's own. */
	public static void startLoading(WeShopCommentListView v) {
		// The dialog is shown on the caller's thread before the worker starts.
		v.dialog.show();
		new Thread(new CommentLoadRunnable(v)).start();
	}

	/** Loads page 1 again in place of the list. */
	public static void refreshList(WeShopCommentListView v) {
		// Unlike startLoading, this shows no loading dialog.
		new Thread(new RefreshCommentsTask(v)).start();
	}

	/** Shows the stored answer's comments. */
	public static void updateView(WeShopCommentListView v) {
		// It posts instead of running directly, so worker threads may call it.
		v.handler.post(new AppendCommentsTask(v));
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	/**
	 * On the UI thread's handler: a loading thread that fails before the view is attached would
	 * otherwise race the attach, and its message could be lost.
	 */
	@Override
	public boolean post(Runnable action) {
		return handler.post(action);
	}

	public static View getRootView(WeShopCommentListView v) {
		return v;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static LoadingDialog getDialog(WeShopCommentListView v) {
		return v.dialog;
	}

	public static ArrayList getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static CommentAdapter getAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static void setCommentAdapter(WeShopCommentListView v, CommentAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListConfig getListConfig(WeShopCommentListView v) {
		return v.listConfig;
	}

	public static MyListView getListView(WeShopCommentListView v) {
		// Looked up on each call, so it finds nothing until setup has inflated the layout.
		return (MyListView) v.findViewById(R.id.wscl_list);
	}

	public static long getPage(WeShopCommentListView v) {
		return v.page;
	}

	public static void setPage(WeShopCommentListView v, long page) {
		v.page = page;
	}

	public static long getPageCount(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopCommentListView v, long count) {
		v.pageCount = count;
	}

	public static Request getRequest(WeShopCommentListView v) {
		return v.request;
	}

	/** The list's address with the session's parameters as they are now. */
	public static String getBaseUrl(WeShopCommentListView v) {
		return v.baseUrl + UrlHelper.getCommonParams(v.activity);
	}

	public static boolean isAllComments(WeShopCommentListView v) {
		// This is false until setShowAll changes it.
		return v.showAll;
	}

	public static void setShowAll(WeShopCommentListView v, boolean value) {
		v.showAll = value;
	}

	public static ImageView getRefreshIcon(WeShopCommentListView v) {
		return (ImageView) v.findViewById(R.id.wscl_refresh);
	}

	public static Params getParams(WeShopCommentListView v) {
		return v.params;
	}

	public static CommentListResponse getResponse(WeShopCommentListView v) {
		return v.response;
	}

	public static void storeResponse(WeShopCommentListView v, CommentListResponse response) {
		v.response = response;
	}

	public static boolean isRefresh(WeShopCommentListView v) {
		return v.refresh;
	}

	public static void setBusy(WeShopCommentListView v, boolean value) {
		v.busy = value;
	}

	public static EditText getInputBox(WeShopCommentListView v) {
		return (EditText) v.findViewById(R.id.wscl_input);
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
		// The service comes from the activity, so this works only after setup.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void setReplyPrefix(WeShopCommentListView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static String getReplyPrefix(WeShopCommentListView v) {
		return v.replyPrefix;
	}

	public static void setReplyUserId(WeShopCommentListView v, long userId) {
		v.replyUserId = userId;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
	}

	/** The comment being answered (0: none). */
	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}

	/** The author of the comment being answered. */
	public static long getReplyUserId(WeShopCommentListView v) {
		return v.replyUserId;
	}
}
