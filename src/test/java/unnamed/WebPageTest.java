/*
 * Tests the PhoneGap page activity against the stub server on port 18080. Each test first changes
 * the server's data (dropping or editing "Adv") or stops the server, then builds the activity.
 * Changing the data before building is needed, because the ad is decided during setup. The tests
 * then call the inner web view's chrome and page clients directly through Robolectric shadows, and
 * check dialogs, started intents, toasts, the title and the history list.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.GridView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.HtmlModeActivity;
import cn.zhui.client3411624.MyWebChromeClient;
import cn.zhui.client3411624.PhoneGap;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.InnerWebView;

/** Web pages in PhoneGap's inner web view, and the popup ad before them. */
public class WebPageTest extends AppBase {
	/**
	 * The page the stub server serves; tests compare the web view's loaded URL with it.
	 */
	private static final String PAGE = "http://127.0.0.1:18080/html/inner.html";

	/** Opens the web page of home group 5 the way a tap on home does. */
	static <T extends android.app.Activity> T openFromHome(AppBase test, int groupId, Class<T> type) throws Exception {
		// Other tests call this helper with their own group and activity type, so it is static and
		// takes the test as an argument.
		main m = test.startMain("demo-login");
		JSONArray groups = test.server.data.getJSONObject("Home").getJSONArray("Groups");
		int position = 0;
		// This scans the home groups for the ID to find the grid position; groups with IDs [3, 5]
		// and groupId 5 give position 1. If the ID is absent, getJSONObject runs past the end and
		// throws JSONException.
		while (groups.getJSONObject(position).getInt("ID") != groupId)
			position++;
		GridView grid = (GridView) m.findViewById(R.id.home_groups);
		grid.performItemClick(null, position, 0);
		return next(m, type);
	}

	/** PhoneGap as ActionLauncher opens it, without an ad. */
	private PhoneGap page() {
		// Without "Adv" no ad is shown, so the page loads at once.
		server.data.remove("Adv");
		PhoneGap p = Robolectric.buildActivity(PhoneGap.class,
				new Intent(RuntimeEnvironment.getApplication(), PhoneGap.class).putExtra("url", PAGE)).setup().get();
		// The container is created asynchronously, so this waits until both it and the web view's
		// URL exist.
		waitFor(() -> PhoneGap.getContainer(p) != null && web(p).getUrl() != null);
		return p;
	}

	private static InnerWebView web(PhoneGap p) {
		return (InnerWebView) PhoneGap.getContainer(p).getChildAt(0);
	}

	private static AlertDialog dialog() {
		// This is the latest dialog, so each call right after a prompt sees the dialog that prompt
		// opened.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void adShowsThenThePageOpens() throws Exception {
		PhoneGap p = openFromHome(this, 5, PhoneGap.class);
		// While the ad shows, the web view has loaded nothing; idleFor(4) lets the ad's time run
		// out before the page loads.
		waitFor(() -> PhoneGap.hasAd(p));
		assertEquals(View.VISIBLE, p.adView.getVisibility());
		assertNotNull(p.imageView.getDrawable());
		assertNull(web(p).getUrl());
		idleFor(4);
		waitFor(() -> web(p).getUrl() != null);
		assertEquals(View.GONE, p.adView.getVisibility());
		assertEquals(PAGE, web(p).getUrl());

		// within its interval the ad is not shown again
		PhoneGap again = Robolectric.buildActivity(PhoneGap.class, p.getIntent()).setup().get();
		waitFor(() -> PhoneGap.getContainer(again) != null && web(again).getUrl() != null);
		assertNull(again.adView);
	}

	private PhoneGap adShown() throws Exception {
		PhoneGap p = Robolectric.buildActivity(PhoneGap.class,
				new Intent(RuntimeEnvironment.getApplication(), PhoneGap.class).putExtra("url", PAGE)).setup().get();
		waitFor(() -> PhoneGap.hasAd(p));
		return p;
	}

	@Test
	public void touchDismissesTheAd() throws Exception {
		// The flag must be in the data before the activity is built, since the ad reads it when
		// shown.
		server.data.getJSONObject("Adv").put("TouchDismiss", true);
		PhoneGap p = adShown();
		p.adView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, p.adView.getVisibility());
		waitFor(() -> PAGE.equals(web(p).getUrl()));
	}

	@Test
	public void tapOnTheAdOpensItsAction() throws Exception {
		PhoneGap p = adShown();
		// A click on the ad image hides the ad and starts HtmlModeActivity, while this activity
		// still goes on to load the page.
		p.imageView.performClick();
		assertEquals(View.GONE, p.adView.getVisibility());
		assertNotNull(next(p, HtmlModeActivity.class));
		waitFor(() -> PAGE.equals(web(p).getUrl()));
	}

	@Test
	public void pageOpensWhenTheAdCannotBeHad() throws Exception {
		// With the server down the ad request fails and the page loads without one. The server is
		// restarted on the same port at the end, so the field points at a running server again.
		server.stop();
		PhoneGap p = Robolectric.buildActivity(PhoneGap.class,
				new Intent(RuntimeEnvironment.getApplication(), PhoneGap.class).putExtra("url", PAGE)).setup().get();
		waitFor(() -> PhoneGap.getContainer(p) != null && web(p).getUrl() != null);
		assertNull(p.adView);
		server = stubserver.StubServer.start(18080);
	}

	@Test
	public void pageFormUploadsThePickedFile() throws Exception {
		PhoneGap p = page();
		// A one-slot array lets the anonymous callback record what it receives.
		final Uri[][] picked = new Uri[1][];
		((MyWebChromeClient) shadowOf(web(p)).getWebChromeClient()).onShowFileChooser(web(p), new ValueCallback<Uri[]>() {
			public void onReceiveValue(Uri[] value) {
				picked[0] = value;
			}
		}, null);
		Intent chooser = shadowOf(p).getNextStartedActivityForResult().intent;
		assertEquals(p.getString(R.string.upload_image), chooser.getStringExtra(Intent.EXTRA_TITLE));
		// Cancelling the chooser leaves picked null and clears the web view's pending upload
		// callback.
		shadowOf(p).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertNull(picked[0]);
		assertNull(web(p).mUploadMessage);
	}

	@Test
	public void alertDownloadAndLocationAsk() throws Exception {
		PhoneGap p = page();
		// True means the client handled the alert with its own cancelable dialog showing the
		// message; the JsResult's receiver does nothing.
		assertTrue(shadowOf(web(p)).getWebChromeClient().onJsAlert(web(p), PAGE, "欢迎", new JsResult(r -> {
		})));
		assertEquals("欢迎", shadowOf(dialog()).getMessage());
		assertTrue(shadowOf(dialog()).isCancelable());

		final boolean[] allowed = new boolean[1];
		shadowOf(web(p)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1:18080",
				new GeolocationPermissions.Callback() {
					public void invoke(String origin, boolean allow, boolean retain) {
						allowed[0] = allow;
					}
				});
		assertEquals("http://127.0.0.1:18080", shadowOf(dialog()).getMessage());
		// The positive button of the location prompt makes the callback report allow = true.
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> allowed[0]);

		shadowOf(web(p)).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/img/file.png", "", "", "", 0);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming the download dialog starts an intent whose data is the file URL.
		assertEquals("http://127.0.0.1:18080/img/file.png", ContentShowTest.waitForStart(p).getDataString());
	}

	@Test
	public void appLinksOpenActionsAndPagesAreKept() throws Exception {
		PhoneGap p = page();
		WebViewClient client = shadowOf(web(p)).getWebViewClient();
		// A page on the same host is not overridden and stays in the web view. An "actiongroup:"
		// link is overridden and opens BaseActivity for action 2, titled "帮助".
		assertFalse(client.shouldOverrideUrlLoading(web(p), "http://127.0.0.1:18080/html/notice.html"));
		assertTrue(client.shouldOverrideUrlLoading(web(p), "actiongroup:2"));
		assertEquals("帮助", waitForNext(p, BaseActivity.class).actionItem.title);

		client.doUpdateVisitedHistory(web(p), PAGE, false);
		client.doUpdateVisitedHistory(web(p), "http://127.0.0.1:18080/Jump.aspx?to=1", false);
		// Of the two visits, only one lands in historyback.
		assertEquals(1, web(p).historyback.size());
		client.onPageFinished(web(p), PAGE);
		// When a page finishes, its URL becomes the activity title.
		waitFor(() -> PAGE.equals(p.getTitle().toString()));
		client.onReceivedError(web(p), WebViewClient.ERROR_HOST_LOOKUP, "连接失败", PAGE);
		// The error toast text is the webview_error string, then ": ", then the description.
		waitFor(() -> ShadowToast.showedToast(p.getString(R.string.webview_error) + ": 连接失败"));
	}

	@Test
	public void taobaoLinkOpensInTheTaobaoApp() throws Exception {
		PhoneGap p = page();
		String link = "http://redirect.simba.taobao.com/rd?w=1";
		WebViewClient client = shadowOf(web(p)).getWebViewClient();
		// With no activity resolving the link, it is neither overridden nor opened.
		assertFalse(client.shouldOverrideUrlLoading(web(p), link));
		assertNull(shadowOf(p).getNextStartedActivity());

		ResolveInfo taobao = new ResolveInfo();
		taobao.activityInfo = new ActivityInfo();
		taobao.activityInfo.packageName = "com.taobao.taobao";
		taobao.activityInfo.name = "Browser";
		// Once an activity in that package resolves the view intent, the link still returns false,
		// but an intent aimed at that package is started.
		shadowOf(p.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), taobao);
		assertFalse(client.shouldOverrideUrlLoading(web(p), link));
		assertEquals("com.taobao.taobao", shadowOf(p).getNextStartedActivity().getPackage());
	}
}
