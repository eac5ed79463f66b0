/*
 * Runs the app in its web-site mode against the stub server's site.html: loading, link handling,
 * the floating navigator and exit buttons, the hint icon, the script bridge, and the web client's
 * file chooser, alerts and downloads. site builds the activity directly and waits for its web
 * view, which stays null when the site cannot be loaded, as failedLoadIsShown checks. Back
 * navigation is tested by pushing two entries into the web view's history; with less history the
 * back paths ask to leave instead.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.HtmlModeActivity;
import cn.zhui.client3411624.JavascriptInterface;
import cn.zhui.client3411624.MyWebChromeClient;
import cn.zhui.client3411624.PhoneGap;
import cn.zhui.client3411624.R;

/** The app shown as its web site. */
public class HtmlModeTest extends AppBase {
	/**
	 * Port 18080 is where the stub server listens; failedLoadIsShown restarts it there.
	 */
	private static final String HOME = "http://127.0.0.1:18080/html/site.html";

	/** The site as ActionLauncher opens it. */
	private HtmlModeActivity site() {
		HtmlModeActivity a = Robolectric.buildActivity(HtmlModeActivity.class).setup().get();
		waitFor(() -> a.webView != null);
		return a;
	}

	private static void touch(View v, int action, int y) {
		// A single event at x 5 and the given y, with down time and event time 0; the tests vary y
		// between DOWN, MOVE and UP to tell a tap from a drag.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void siteOpensFromHomeAndFollowsItsLinks() throws Exception {
		HtmlModeActivity a = WebPageTest.openFromHome(this, 6, HtmlModeActivity.class);
		waitFor(() -> a.webView != null);
		assertEquals(HOME, shadowOf(a.webView).getLastLoadedUrl());
		assertTrue(a.webView.getSettings().getJavaScriptEnabled());
		assertEquals(View.GONE, a.findViewById(R.id.html_setting).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.html_navigator).getVisibility());
		WebViewClient client = shadowOf(a.webView).getWebViewClient();
		// Once the page has finished, network images are no longer blocked.
		client.onPageFinished(a.webView, HOME);
		assertFalse(a.webView.getSettings().getBlockNetworkImage());

		// Plain http links stay in the web view, while action: links are taken over and open an
		// app action; action 0 opens inner.html in PhoneGap.
		assertFalse(client.shouldOverrideUrlLoading(a.webView, "http://127.0.0.1:18080/html/notice.html"));
		assertTrue(client.shouldOverrideUrlLoading(a.webView, "action:0"));
		assertEquals("http://127.0.0.1:18080/html/inner.html", next(a, PhoneGap.class).getIntent().getStringExtra("url"));
	}

	@Test
	public void withoutNavigatorOnlyThePageShows() throws Exception {
		server.data.getJSONObject("HtmlMode").put("ShowNavigator", false);
		HtmlModeActivity a = site();
		assertEquals(View.GONE, a.findViewById(R.id.html_navigator).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.html_exit).getVisibility());
	}

	@Test
	public void navigatorGoesBackForwardAndReloads() throws Exception {
		HtmlModeActivity a = site();
		a.findViewById(R.id.html_back).performClick();
		// With no history, back has nowhere to go, so it asks to leave instead.
		assertEquals(a.getString(R.string.exit_confirm), shadowOf(dialog()).getMessage());
		shadowOf(a.webView).pushEntryToHistory(HOME);
		shadowOf(a.webView).pushEntryToHistory("http://127.0.0.1:18080/html/notice.html");
		// Two entries let the web view go back one step, so the same button now calls goBack once.
		a.findViewById(R.id.html_back).performClick();
		assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
		a.findViewById(R.id.html_forward).performClick();
		assertEquals(1, shadowOf(a.webView).getGoForwardInvocations());
		a.findViewById(R.id.html_refresh).performClick();
		assertEquals(1, shadowOf(a.webView).getReloadInvocations());
	}

	@Test
	public void exitButtonGoesBackOrAsksToLeave() throws Exception {
		HtmlModeActivity a = site();
		View exit = a.findViewById(R.id.html_exit);
		// DOWN and UP at the same y count as a tap.
		touch(exit, MotionEvent.ACTION_DOWN, 400);
		touch(exit, MotionEvent.ACTION_UP, 400);
		AlertDialog ask = dialog();
		assertEquals(a.getString(R.string.exit_confirm), shadowOf(ask).getMessage());
		// A click while the confirm dialog is showing opens no second dialog; once it is
		// cancelled, the next click opens a fresh one.
		exit.performClick();
		assertSame(ask, dialog());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !ask.isShowing());
		exit.performClick();
		assertNotSame(ask, dialog());

		shadowOf(a.webView).pushEntryToHistory(HOME);
		shadowOf(a.webView).pushEntryToHistory("http://127.0.0.1:18080/html/notice.html");
		// With history, the same tap goes back a page instead of asking.
		touch(exit, MotionEvent.ACTION_DOWN, 400);
		touch(exit, MotionEvent.ACTION_UP, 400);
		assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
	}

	@Test
	public void draggedExitButtonNeitherGoesBackNorAsks() throws Exception {
		HtmlModeActivity a = site();
		View exit = a.findViewById(R.id.html_exit);
		int top = exit.getTop();
		touch(exit, MotionEvent.ACTION_DOWN, 400);
		touch(exit, MotionEvent.ACTION_MOVE, 370);
		// Moving the finger from 400 to 370 moves the button up by the same 30 pixels.
		assertEquals(top - 30, exit.getTop());
		// Releasing after a drag asks nothing, and with history it does not go back either.
		touch(exit, MotionEvent.ACTION_UP, 370);
		waitFor(() -> true);
		assertNull(dialog());

		shadowOf(a.webView).pushEntryToHistory(HOME);
		shadowOf(a.webView).pushEntryToHistory("http://127.0.0.1:18080/html/notice.html");
		touch(exit, MotionEvent.ACTION_DOWN, 400);
		touch(exit, MotionEvent.ACTION_MOVE, 370);
		touch(exit, MotionEvent.ACTION_UP, 370);
		assertEquals(0, shadowOf(a.webView).getGoBackInvocations());
	}

	@Test
	public void floatingButtonsDragAndCollapse() throws Exception {
		HtmlModeActivity a = site();
		View navigator = a.findViewById(R.id.html_navigator);
		View floating = HtmlModeActivity.getFloatingView(a);
		View toolbar = HtmlModeActivity.getToolbarView(a);
		int top = navigator.getTop();
		touch(navigator, MotionEvent.ACTION_DOWN, 200);
		touch(navigator, MotionEvent.ACTION_MOVE, 170);
		// Dragging the navigator moves the toolbar with it, so both keep the same top.
		assertEquals(top - 30, navigator.getTop());
		assertEquals(top - 30, toolbar.getTop());
		touch(navigator, MotionEvent.ACTION_UP, 170);

		// Touching the page opens the toolbar and overlay and hides the floating button; a tap on
		// the navigator collapses them back.
		touch(a.webView, MotionEvent.ACTION_DOWN, 50);
		assertEquals(View.GONE, floating.getVisibility());
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getOverlayView(a).getVisibility());
		touch(navigator, MotionEvent.ACTION_DOWN, 170);
		touch(navigator, MotionEvent.ACTION_UP, 170);
		assertEquals(View.VISIBLE, floating.getVisibility());
		assertEquals(View.GONE, toolbar.getVisibility());
	}

	@Test
	public void hintIconOpensItsItemOrFades() throws Exception {
		HtmlModeActivity a = site();
		View hint = HtmlModeActivity.getHintView(a);
		waitFor(() -> hint.getVisibility() == View.VISIBLE);
		// The hint icon hides the hint and opens its item in PhoneGap; a hint left alone is hidden
		// again after idleFor(6).
		a.findViewById(R.id.html_hint_icon).performClick();
		assertEquals(View.GONE, hint.getVisibility());
		assertNotNull(next(a, PhoneGap.class));

		HtmlModeActivity b = site();
		waitFor(() -> HtmlModeActivity.getHintView(b).getVisibility() == View.VISIBLE);
		idleFor(6);
		assertEquals(View.GONE, HtmlModeActivity.getHintView(b).getVisibility());
	}

	@Test
	public void pageScriptsOpenTheAppsActions() throws Exception {
		// Pages reach the app through the script interface named zhuievent; openActions("2") opens
		// the action whose screen is titled 帮助.
		HtmlModeActivity a = site();
		((JavascriptInterface) shadowOf(a.webView).getJavascriptInterface("zhuievent")).openActions("2");
		assertEquals("帮助", waitForNext(a, BaseActivity.class).actionItem.title);
	}

	@Test
	public void pageFieldsAlertsAndDownloads() throws Exception {
		HtmlModeActivity a = site();
		// One-slot array so the anonymous callback can store what the chooser hands back.
		final Uri[][] picked = new Uri[1][];
		((MyWebChromeClient) shadowOf(a.webView).getWebChromeClient()).onShowFileChooser(a.webView, new ValueCallback<Uri[]>() {
			public void onReceiveValue(Uri[] value) {
				picked[0] = value;
			}
		}, null);
		// The file field starts the chooser for a result; an OK result carrying a data URI reaches
		// the callback as a one-element array, and the stored callback is then cleared so it
		// cannot be answered twice.
		Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
		Uri file = Uri.parse("file:///sdcard/b.png");
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
		assertArrayEquals(new Uri[] { file }, picked[0]);
		assertNull(HtmlModeActivity.getFileCallback(a));

		// A script alert shows its message in a dialog that cannot be cancelled; the JsResult
		// receiver here does nothing.
		shadowOf(a.webView).getWebChromeClient().onJsAlert(a.webView, HOME, "欢迎", new JsResult(r -> {
		}));
		assertEquals("欢迎", shadowOf(dialog()).getMessage());
		assertFalse(shadowOf(dialog()).isCancelable());

		// Starting a download first shows the download warning dialog.
		shadowOf(a.webView).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/img/file.png", "", "", "", 0);
		assertEquals(a.getString(R.string.download_warning), shadowOf(dialog()).getMessage());
	}

	@Test
	public void failedLoadIsShown() throws Exception {
		// With the server down before the activity starts, the load fails with the server error
		// toast and no web view is made.
		server.stop();
		HtmlModeActivity a = Robolectric.buildActivity(HtmlModeActivity.class).setup().get();
		waitFor(() -> ShadowToast.showedToast(a.getString(R.string.errmsg_server)));
		assertNull(a.webView);
		// Starts the stub server again on the port HOME uses.
		server = stubserver.StubServer.start(18080);
	}
}
