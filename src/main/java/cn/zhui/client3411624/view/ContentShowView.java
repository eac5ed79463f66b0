/*
 * Shows an action's HTML content in a web view. init builds the page: a web view above a hidden
 * load-more strip, two floating handles, a hidden toolbar, and the host's callbacks. It then shows
 * the loading dialog and runs LoadContentRunnable on a new thread. Loaded pages gather in
 * webcontent, and getHtml wraps them in a style built from the saved text size, image and
 * night-mode settings. CurrentPage and Refresh steer what the runnable fetches: load more moves to
 * the next page, and refresh returns to page 1 with Refresh set to "1". The fields are public so
 * the listener classes share this state directly.
 */
package cn.zhui.client3411624.view;

import java.util.Stack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiResponse;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentActionDialogClickListener;
import unnamed.ContentInfoAction;
import unnamed.ContentDownloadListener;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.LoadContentRunnable;
import unnamed.LoadingDialog;
import unnamed.MenuController;
import unnamed.OpenInBrowserListener;
import unnamed.PageData;
import unnamed.ContentRefreshClickListener;
import unnamed.ShowDialogRunnable;
import unnamed.TextSizeMenuListener;
import unnamed.ToggleImageListener;
import unnamed.ToggleNightModeListener;
import unnamed.ToggleOptimizeListener;
import unnamed.ReloadAction;
import unnamed.ShareClickListener;
import unnamed.ToolbarDragListener;
import unnamed.ToolbarTouchListener;
import unnamed.UploadChromeClient;
import unnamed.WebPageClient;
import unnamed.WebTouchListener;

/**
 * The content page of an action: its HTML, loaded page by page into a web view, with a floating
 * back handle, a menu handle that opens the toolbar (back, forward, refresh), and an options menu
 * for text size, images, night mode, the optimized view and the original page.
 */
public class ContentShowView extends RelativeLayout {
	public BaseActivity context;
	public ActionItem showItem;
	public SharedPreferences preferences;
	public Handler mHandler = new Handler();
	public LoadingDialog progressDialog;
	public Runnable loadContent;
	public boolean loading;
	public int screenwidth;
	public int screenHeight;
	/**
	 * The 1-based page to fetch; load more increments it and refresh resets it to 1.
	 */
	public int CurrentPage = 1;
	/**
	 * Body HTML of the pages loaded so far, not a full document; getHtml adds the head and style.
	 */
	public StringBuilder webcontent = new StringBuilder();
	public boolean NightMode;
	public String url = "";
	public String NavID = "";
	/**
	 * A string flag that goes with the load; refresh sets it to "1".
	 */
	public String Refresh = "0";
	public PageData contentshowInfo;
	/**
	 * Empty when the page has no original URL, in which case webUrl is null.
	 */
	public String OrgURL = "";
	public String webUrl;
	public boolean IsOrgURL;
	/**
	 * back pops this stack onto historyforward; init pushes the start URL.
	 */
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	public WebView webView;
	public ImageView forward;
	public View goback;
	public View menu;
	public View toolbar;
	public TextView more;
	public Menu mMenu;
	public AlertDialog dialog;
	/**
	 * A pending file-chooser callback, answered once by the result listener in init and then
	 * cleared.
	 */
	public ValueCallback mUploadMessage;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;

	public ContentShowView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, PageData pageData) {
		context = activity;
		showItem = item;
		preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = activity.screenWidth;
		// Height comes from the default display, while width comes from the value the activity
		// stores.
		screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		url = item.sourceId;
		OrgURL = pageData.orgUrl;
		webUrl = OrgURL.equals("") ? null : OrgURL;
		// The first entry is the start URL, so the first back has an entry to move.
		historyback.push(new HistoryEntry(url, true, false));
		progressDialog = LoadingDialog.create(activity);
		loadContent = new LoadContentRunnable(this);

		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebPageClient(this, pageData));
		// The stock WebChromeClient is handed to UploadChromeClient rather than set directly.
		webView.setWebChromeClient(new UploadChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new ContentDownloadListener(this));
		webView.setOnTouchListener(new WebTouchListener(this, item));
		more = new TextView(activity);
		more.setText(R.string.load_more);
		more.setGravity(android.view.Gravity.CENTER);
		more.setPadding(0, 16, 0, 16);
		more.setVisibility(GONE);
		more.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The page number goes up before the worker starts, so the runnable fetches the
				// next page; the dialog is shown first, on the UI thread.
				CurrentPage++;
				progressDialog.show();
				new Thread(loadContent).start();
			}
		});
		// The web view's ABOVE rule below refers to this id 1, so changing one means changing the
		// other.
		more.setId(1);
		addView(more, rule(LayoutParams.MATCH_PARENT, ALIGN_PARENT_BOTTOM));
		RelativeLayout.LayoutParams web = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		web.addRule(ABOVE, 1);
		addView(webView, web);

		goback = handle(activity, R.drawable.arrow_gray);
		goback.setOnTouchListener(new ToolbarTouchListener(this));
		// rule adds vertical centring, so the two handles sit at mid-height on the left and right
		// edges.
		addView(goback, rule(LayoutParams.WRAP_CONTENT, ALIGN_PARENT_LEFT));
		menu = handle(activity, R.drawable.icon_actionset);
		menu.setOnTouchListener(new ToolbarDragListener(this, item));
		addView(menu, rule(LayoutParams.WRAP_CONTENT, ALIGN_PARENT_RIGHT));

		LinearLayout bar = new LinearLayout(activity);
		// ARGB: black with alpha 0xcc (204 of 255), about 80% opaque.
		bar.setBackgroundColor(0xcc000000);
		bar.setVisibility(GONE);
		bar.addView(button(activity, R.drawable.arrow_gray, new BackClickListener(this)));
		// Kept in a field so its image can change from the disabled one; the other toolbar buttons
		// are not kept.
		forward = button(activity, R.drawable.forward_disabled, new ForwardClickListener(this));
		bar.addView(forward);
		bar.addView(button(activity, R.drawable.refresh_self, new ContentRefreshClickListener(this)));
		bar.addView(button(activity, R.drawable.share_icon, new ShareClickListener(this, item, pageData)));
		toolbar = bar;
		// Both the toolbar and the load-more strip align to the parent bottom, so they take the
		// same place.
		addView(toolbar, rule(LayoutParams.MATCH_PARENT, ALIGN_PARENT_BOTTOM));

		activity.refreshCallback = new ContentInfoAction(this);
		activity.loadCallback = new ReloadAction(this);
		activity.menuController = new MenuController(this);
		activity.addActivityResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only request code 1 with a pending callback is handled. A cancel or a result
				// without data passes null, which still releases the chooser.
				if (requestCode != 1 || mUploadMessage == null)
					return;
				mUploadMessage.onReceiveValue(resultCode != Activity.RESULT_OK || data == null ? null : data.getData());
				mUploadMessage = null;
			}
		});
		// The first load starts only after every callback and listener above is in place.
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/**
	 * For example, rule(WRAP_CONTENT, ALIGN_PARENT_LEFT) gives a view on the left edge, centred
	 * vertically; ALIGN_PARENT_BOTTOM gets no centring.
	 */
	private static RelativeLayout.LayoutParams rule(int width, int verb) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
		params.addRule(verb);
		if (verb != ALIGN_PARENT_BOTTOM)
			params.addRule(CENTER_VERTICAL);
		return params;
	}

	private static View handle(Context context, int image) {
		ImageView view = new ImageView(context);
		view.setImageResource(image);
		view.setClickable(true);
		return view;
	}

	private static ImageView button(Context context, int image, OnClickListener listener) {
		ImageView view = new ImageView(context);
		view.setImageResource(image);
		view.setPadding(24, 12, 24, 12);
		view.setOnClickListener(listener);
		return view;
	}

	/** The loaded pages with the reader's text size, night mode and images setting applied. */
	public String getHtml() {
		// The stored value is a style resource id. Small maps to 14px, Medium to 18px and any
		// other value to 22px; when nothing is saved the default is Small, so 14px.
		int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		StringBuilder style = new StringBuilder("body{font-size:");
		style.append(size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22);
		style.append("px;");
		// The NightMode field is read here, while reloadMenu reads the saved preference, so the
		// two need to be kept in step.
		if (NightMode)
			style.append("background:#000;color:#999;");
		style.append('}');
		// ShowImg 0 hides every image; a missing key counts as 1, which shows them.
		if (preferences.getInt("ShowImg", 1) == 0)
			style.append("img{display:none}");
		// webcontent goes into the body unchanged.
		return "<html><head><meta charset=\"utf-8\"><style>" + style + "</style></head><body>" + webcontent + "</body></html>";
	}

	/** Offers the failed answer's actions, then a retry unless the server bars it. */
	public void showActionDialog(Context ctx, ApiResponse response) {
		// Example: two actions with retry allowed give count 3 and labels [a0, a1, retry]; with
		// retry barred they give [a0, a1].
		int count = response.actions.size() + (response.retryDisabled ? 0 : 1);
		CharSequence[] labels = new CharSequence[count];
		for (int i = 0; i < response.actions.size(); i++)
			labels[i] = ((ActionItem) response.actions.get(i)).title;
		if (!response.retryDisabled)
			labels[count - 1] = ctx.getString(R.string.retry);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(response.message)
				.setItems(labels, new ContentActionDialogClickListener(this, response, ctx, labels));
		// The dialog is posted so this method can be called from the load thread.
		mHandler.post(new ShowDialogRunnable(this, builder));
	}

	public void back() {
		// pop needs a non-empty stack; init's start entry covers the first call.
		historyforward.push(historyback.pop());
		webView.goBack();
	}

	public void forward() {
		// Only the web view moves; neither history stack changes here.
		if (webView.canGoForward())
			webView.goForward();
	}

	/** Loads the content again from its first page, past the cache. */
	public void refresh() {
		// Refresh is set before the worker starts, so the runnable sees the request to reload.
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** The options menu, its titles following the current settings. */
	public void reloadMenu(boolean hasOrgUrl) {
		// mMenu is assigned outside this class and must be set before this runs.
		mMenu.clear();
		// the page's refresh stays
		context.onCreateOptionsMenu(mMenu);
		if (hasOrgUrl)
			mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
		mMenu.add(R.string.webview_setTxtSize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		// Each title names what a tap would do: with images hidden, it offers to turn them on.
		mMenu.add(preferences.getInt("ShowImg", 1) == 0 ? R.string.turn_on_image : R.string.turn_off_image)
				.setOnMenuItemClickListener(new ToggleImageListener(this));
		mMenu.add(preferences.getBoolean("NightMode", false) ? R.string.turn_off_nightmode : R.string.turn_on_nightmode)
				.setOnMenuItemClickListener(new ToggleNightModeListener(this));
		// NoOptimize 0, the default, means optimizing is on, so the item offers to turn it off.
		mMenu.add(preferences.getInt("NoOptimize", 0) == 0 ? R.string.turn_off_optimize : R.string.turn_on_optimize)
				.setOnMenuItemClickListener(new ToggleOptimizeListener(this));
		mMenu.add(R.string.close_text).setOnMenuItemClickListener(new CloseMenuListener(this));
	}
}
