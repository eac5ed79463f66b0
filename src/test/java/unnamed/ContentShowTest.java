/*
 * Drives the content page inside BaseActivity. The open method builds a request from the first
 * item of the stub server's group 4, loads it through ApiClient, launches BaseActivity with the
 * result, and waits until the web view has HTML. Shadow helpers read the last loaded HTML, the web
 * view client and the started intents. The menu helper rebuilds the options menu on each call, so
 * its titles reflect the current settings. The controller and activity fields hold the page most
 * recently opened, so open must run before menu, pick or slidePanelTakesADrag.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyWebChromeClient;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ContentShowView;

public class ContentShowTest extends AppBase {
	private ActivityController<BaseActivity> controller;
	private BaseActivity activity;

	/**
	 * The content page as ContentOpenTask opens it for a content item of home group 4 (its launch
	 * case joins with the detail views of view types 2, 3 and 301).
	 */
	private ContentShowView open(String sourceId, int actionId) throws Exception {
		// Takes the first item of the group whose ID is 4. With no such group, json stays null and
		// the parse below throws; if several groups match, the last one wins.
		JSONArray groups = server.data.getJSONObject("Home").getJSONArray("Groups");
		JSONObject json = null;
		for (int i = 0; i < groups.length(); i++)
			if (groups.getJSONObject(i).getInt("ID") == 4)
				json = groups.getJSONObject(i).getJSONArray("Items").getJSONObject(0);
		// Reparses the item's text to make a separate copy, so the SourceID and ActionID set here
		// never change the stub server's data that other tests read.
		ActionItem item = new ActionItem(new JSONObject(json.toString()).put("SourceID", sourceId).put("ActionID", actionId));
		PageData page = ApiClient.loadPage(RuntimeEnvironment.getApplication(), item.zid, item.actionId, item.sourceId,
				item.actionParam, 1, 0, "", "", 280, item, false);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("HtmlPageInfo", page)
				.putExtra("ActionItem", item);
		// setup runs the activity through create, start and resume, so the view exists when this
		// returns, but its HTML arrives later, hence the wait below.
		controller = Robolectric.buildActivity(BaseActivity.class, intent).setup();
		activity = controller.get();
		ContentShowView view = (ContentShowView) activity.contentLayout.getChildAt(0);
		waitFor(() -> html(view) != null);
		return view;
	}

	private static String html(ContentShowView view) {
		// Returns null until loadDataWithBaseURL has been called on the web view, which is what
		// open waits on.
		return shadowOf(view.webView).getLastLoadDataWithBaseURL() == null ? null
				: shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
	}

	private static WebViewClient client(ContentShowView view) {
		return shadowOf(view.webView).getWebViewClient();
	}

	static Intent waitForStart(android.app.Activity from) {
		// Peeking leaves the intent queued until it appears; the get below then takes it off the
		// queue.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	private RoboMenu menu() {
		// A fresh menu runs both create and prepare, so titles that depend on the current
		// settings, such as the image toggle, are up to date.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	/** Picks a menu entry, then waits for the content to be shown again. */
	private MenuItem pick(ContentShowView view, String title) {
		String before = html(view);
		MenuItem item = menu().findMenuItem(title);
		((org.robolectric.fakes.RoboMenuItem) item).click();
		// The != compares string references, not text, and the wait also needs loading to have
		// ended.
		waitFor(() -> html(view) != before && !view.loading);
		return item;
	}

	@Test
	public void contentPageOpensFromHomeAndIsShared() throws Exception {
		cn.zhui.client3411624.main m = startMain("demo-login");
		openFromHome(m, "新手指南");
		BaseActivity page = waitForNext(m, BaseActivity.class);
		ContentShowView view = (ContentShowView) page.contentLayout.getChildAt(0);
		waitFor(() -> html(view) != null);
		// The toolbar's last child is the share button.
		android.view.ViewGroup bar = (android.view.ViewGroup) view.toolbar;
		bar.getChildAt(bar.getChildCount() - 1).performClick();
		cn.zhui.client3411624.ShareActivity share = next(page, cn.zhui.client3411624.ShareActivity.class);
		android.widget.ListView rows = (android.widget.ListView) ((android.view.ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		// Share row 3 sends to the timeline scene, and the request title must match the Title
		// extra that the page passed to ShareActivity.
		rows.performItemClick(null, 3, 3);
		waitFor(() -> cn.zhui.client3411624.MyApplication.wxApi.lastReq != null);
		com.tencent.mm.sdk.openapi.SendMessageToWX.Req req = cn.zhui.client3411624.MyApplication.wxApi.lastReq;
		assertEquals(com.tencent.mm.sdk.openapi.SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals(share.getIntent().getStringExtra("Title"), req.message.title);
	}

	@Test
	public void readsTheContentPageByPage() throws Exception {
		ContentShowView view = open("guide", 200);
		assertTrue(html(view).contains("欢迎使用微店"));
		// At first only the first page of the guide is in the HTML, and the later text is missing.
		assertFalse(html(view).contains("购物流程"));
		// Network images stay blocked until onPageFinished, which unblocks them.
		assertTrue(view.webView.getSettings().getBlockNetworkImage());
		client(view).onPageFinished(view.webView, "about:blank");
		assertFalse(view.webView.getSettings().getBlockNetworkImage());

		assertEquals(View.VISIBLE, view.more.getVisibility());
		// Clicking more appends the next page to the same HTML; with no page left, the button is
		// hidden.
		view.more.performClick();
		waitFor(() -> html(view).contains("购物流程"));
		assertTrue(html(view).contains("欢迎使用微店"));
		assertEquals(View.GONE, view.more.getVisibility());
	}

	@Test
	public void refusedPageOffersItsActionsAndRetry() throws Exception {
		ContentShowView view = open("vip", 201);
		view.more.performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A refused page answers more with a dialog listing its actions and a retry entry.
		assertArrayEquals(new CharSequence[] { "登录", "重试" }, shadowOf(dialog).getItems());

		// With a login string set, the second item reloads and the refused content appears.
		UrlHelper.loginStr = "demo-login";
		shadowOf(dialog).clickOnItem(1);
		waitFor(() -> html(view).contains("全场九折"));
	}

	@Test
	public void failedRequestIsShownAndRefreshLoadsAgain() throws Exception {
		ContentShowView view = open("guide", 200);
		// Toolbar child 2 is refresh, while children 0 and 1 are back and forward, as the
		// navigation test uses them.
		View refresh = ((ViewGroup) view.toolbar).getChildAt(2);
		server.stop();
		refresh.performClick();
		waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.errmsg_server)));

		// Restarting on the same port and changing the first page of the first content shows that
		// refresh fetches the data again.
		server = stubserver.StubServer.start(18080);
		server.data.getJSONArray("Contents").getJSONObject(0).getJSONArray("Pages").put(0, "<p>新版指南</p>");
		refresh.performClick();
		waitFor(() -> html(view).contains("新版指南"));
	}

	@Test
	public void toolbarGoesBackAndForwardThenCloses() throws Exception {
		ContentShowView view = open("guide", 200);
		String page = "http://127.0.0.1:18080/html/notice.html";
		// A plain http link is not overridden, so the web view loads it itself.
		assertFalse(client(view).shouldOverrideUrlLoading(view.webView, page));
		// Two history entries are pushed by hand. doUpdateVisitedHistory and onPageFinished then
		// let the view record the page, so historyback holds 2.
		shadowOf(view.webView).pushEntryToHistory("about:blank");
		shadowOf(view.webView).pushEntryToHistory(page);
		client(view).doUpdateVisitedHistory(view.webView, page, false);
		client(view).onPageFinished(view.webView, page);
		assertEquals(2, view.historyback.size());

		ViewGroup toolbar = (ViewGroup) view.toolbar;
		// Back with two entries calls goBack and drops one entry, and forward calls goForward.
		// Back with a single entry finishes the activity instead.
		toolbar.getChildAt(0).performClick();
		assertEquals(1, shadowOf(view.webView).getGoBackInvocations());
		assertEquals(1, view.historyback.size());
		toolbar.getChildAt(1).performClick();
		assertEquals(1, shadowOf(view.webView).getGoForwardInvocations());
		toolbar.getChildAt(0).performClick();
		assertTrue(activity.isFinishing());
	}

	private static void touch(View v, int action, int y) {
		// Builds an event at x 10 and the given y, with the down time and event time both 0.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	@Test
	public void handlesDragTogetherAndOpenTheToolbar() throws Exception {
		ContentShowView view = open("guide", 200);
		int top = view.menu.getTop();
		touch(view.menu, MotionEvent.ACTION_DOWN, 300);
		// A 3 px move leaves the handle in place, while a 40 px move shifts the menu and back
		// handles together by that amount. Releasing after a drag leaves the toolbar hidden.
		touch(view.menu, MotionEvent.ACTION_MOVE, 303);
		assertEquals(top, view.menu.getTop());
		touch(view.menu, MotionEvent.ACTION_MOVE, 340);
		assertEquals(top + 40, view.menu.getTop());
		assertEquals(top + 40, view.goback.getTop());
		touch(view.menu, MotionEvent.ACTION_UP, 340);
		assertEquals(View.GONE, view.toolbar.getVisibility());

		// A tap without movement on the back handle finishes the activity. The same tap on the
		// menu handle shows the toolbar and hides both handles.
		touch(view.goback, MotionEvent.ACTION_DOWN, 340);
		touch(view.goback, MotionEvent.ACTION_UP, 340);
		assertTrue(activity.isFinishing());

		touch(view.menu, MotionEvent.ACTION_DOWN, 340);
		touch(view.menu, MotionEvent.ACTION_UP, 340);
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
		assertEquals(View.GONE, view.menu.getVisibility());
		assertEquals(View.GONE, view.goback.getVisibility());

		// A touch down on the web view hides the toolbar and brings the handles back.
		touch(view.webView, MotionEvent.ACTION_DOWN, 100);
		assertEquals(View.GONE, view.toolbar.getVisibility());
		assertEquals(View.VISIBLE, view.menu.getVisibility());
		assertEquals(View.VISIBLE, view.goback.getVisibility());
	}

	private static void swipe(View v, int fromX, int toX) {
		// Sends a down at fromX and a move to toX, both at y 100, and no up.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 100, 0));
	}

	private boolean slidePanelTakesADrag() {
		// Asks the sliding menu whether it would intercept a 100 px rightward move from x 0; true
		// means the panel takes the drag.
		activity.slidingMenu.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
		return activity.slidingMenu.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
	}

	@Test
	public void swipeRightAtThePageEdgeGoesToTheSlidePanel() throws Exception {
		ContentShowView view = open("guide", 200);
		// A leftward swipe keeps the drag in the page. A rightward swipe with the page at scroll x
		// 0 lets the panel take it, and once the page is scrolled 50 px the same swipe stays in
		// the page.
		swipe(view.webView, 100, 10);
		assertFalse(slidePanelTakesADrag());
		swipe(view.webView, 10, 100);
		assertTrue(slidePanelTakesADrag());
		view.webView.scrollTo(50, 0);
		swipe(view.webView, 10, 100);
		assertFalse(slidePanelTakesADrag());
	}

	@Test
	public void opensTheOriginalPageInTheBrowser() throws Exception {
		open("guide", 200);
		// The browser entry starts ACTION_VIEW on the guide's html address on the stub server.
		menu().findMenuItem("在浏览器中打开").click();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://127.0.0.1:18080/html/guide.html", intent.getDataString());
	}

	@Test
	public void menuFollowsTheSettingsAndCloses() throws Exception {
		open("faq", 200);
		RoboMenu menu = menu();
		// The faq page has no browser entry but does offer the image, night mode and optimization
		// toggles.
		assertNull(menu.findMenuItem("在浏览器中打开"));
		assertNotNull(menu.findMenuItem("关闭图片"));
		assertNotNull(menu.findMenuItem("开启夜间模式"));
		assertNotNull(menu.findMenuItem("关闭优化"));
		menu.findMenuItem("关闭").click();
	}

	@Test
	public void menuRefreshReloadsThePage() throws Exception {
		ContentShowView view = open("faq", 200);
		// Refresh from the options menu reports the item as handled and reloads the web view once.
		assertTrue(activity.onOptionsItemSelected(menu().findMenuItem("刷新")));
		assertEquals(1, shadowOf(view.webView).getReloadInvocations());
	}

	@Test
	public void textSizeIsKeptAndApplied() throws Exception {
		ContentShowView view = open("guide", 200);
		menu().findMenuItem("字体大小").click();
		// Item 2 of the size dialog puts 22px into the page CSS and stores TextAppearance_Large
		// under txtSize.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(html(view).contains("font-size:22px"));
		assertEquals(android.R.style.TextAppearance_Large, view.preferences.getInt("txtSize", 0));
	}

	@Test
	public void imagesCanBeHiddenAndShownAgain() throws Exception {
		ContentShowView view = open("guide", 200);
		// The toggle's title flips after each pick, and the CSS rule that hides images is added
		// and then removed.
		assertEquals("显示图片", pick(view, "关闭图片").getTitle());
		assertTrue(html(view).contains("img{display:none}"));
		pick(view, "显示图片");
		assertFalse(html(view).contains("img{display:none}"));
	}

	@Test
	public void nightModeDarkensThePage() throws Exception {
		ContentShowView view = open("guide", 200);
		pick(view, "开启夜间模式");
		// Night mode adds a black background, and the rebuilt menu then offers to turn it off.
		assertTrue(html(view).contains("background:#000"));
		assertNotNull(menu().findMenuItem("关闭夜间模式"));
	}

	@Test
	public void optimizedViewCanBeTurnedOff() throws Exception {
		ContentShowView view = open("guide", 200);
		// With optimization on, inline color styles are stripped and image addresses get the
		// screen width, so a width of 720 gives guide.png?W=720. Turning it off keeps the styles
		// and the plain address.
		assertFalse(html(view).contains("color:red"));
		assertTrue(html(view).contains("guide.png?W=" + activity.screenWidth));
		pick(view, "关闭优化");
		assertTrue(html(view).contains("style=\"color:red\""));
		assertFalse(html(view).contains("?W="));
	}

	@Test
	public void linksOpenActionsOrReloadInPlace() throws Exception {
		ContentShowView view = open("guide", 200);
		// Every action: link is consumed. Action 5 starts nothing, while action 0 opens a form
		// page.
		assertTrue(client(view).shouldOverrideUrlLoading(view.webView, "action:5"));
		assertNull(shadowOf(activity).peekNextStartedActivity());
		assertTrue(client(view).shouldOverrideUrlLoading(view.webView, "action:0"));
		BaseActivity form = waitForNext(activity, BaseActivity.class);
		assertEquals("意见反馈", form.actionItem.title);

		// reload:faq swaps the faq content into the same view in place of the guide. After a
		// restart, the title bar shows the new content's title.
		assertTrue(client(view).shouldOverrideUrlLoading(view.webView, "reload:faq"));
		waitFor(() -> html(view).contains("怎样下单"));
		assertFalse(html(view).contains("欢迎使用微店"));

		controller.pause().stop().restart();
		assertEquals("常见问题", ((android.widget.TextView) activity.findViewById(R.id.base_title)).getText().toString());
	}

	@Test
	public void pageFormUploadsThePickedFile() throws Exception {
		ContentShowView view = open("guide", 200);
		// A one-slot array lets the anonymous callback hand back the picked Uris.
		final Uri[][] picked = new Uri[1][];
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(view.webView).getWebChromeClient();
		chrome.onShowFileChooser(view.webView, new ValueCallback<Uri[]>() {
			public void onReceiveValue(Uri[] value) {
				picked[0] = value;
			}
		}, null);
		// The chooser starts with request code 1. Its result goes through the activity back to the
		// callback, and mUploadMessage is cleared afterwards.
		org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		Uri file = Uri.parse("file:///sdcard/a.png");
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertArrayEquals(new Uri[] { file }, picked[0]);
		assertNull(view.mUploadMessage);
	}

	@Test
	public void pageAlertBecomesADialog() throws Exception {
		ContentShowView view = open("guide", 200);
		JsResult result = new JsResult(r -> {
		});
		// onJsAlert returns true and shows a dialog with the message that cannot be cancelled; its
		// negative button closes it.
		assertTrue(shadowOf(view.webView).getWebChromeClient().onJsAlert(view.webView, "", "欢迎", result));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("欢迎", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !dialog.isShowing());
	}

	@Test
	public void downloadAsksFirst() throws Exception {
		ContentShowView view = open("guide", 200);
		// A download first asks with the download warning, and confirming opens the file address
		// in a browser.
		shadowOf(view.webView).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/img/file.png", "", "", "", 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.download_warning), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent browser = waitForStart(activity);
		assertEquals("http://127.0.0.1:18080/img/file.png", browser.getDataString());
	}
}
