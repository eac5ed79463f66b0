/*
 * Exercises the home activity against the local test server: loading with and without a location
 * fix, guest registration for a device with no saved login, the session check, the item and group
 * grids, links from the home web page, the hint overlay, notices, download prompts and reloads.
 * Most tests start home with a login the server already holds a session for. Tests that stop the
 * server start it again on the same port and store the new instance in the shared field.
 * waitForIntent peeks until an activity start appears, then consumes it, so repeated calls each
 * see the next intent.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import stubserver.StubServer;

public class MainTest extends AppBase {

	@Test
	public void homeLoadsWithoutLocationFix() {
		main m = startMain("demo-login");
		GridView grid = (GridView) m.findViewById(R.id.actionslist);
		// The demo home holds three item cells, and once loaded the content view is shown and the
		// loading view is gone.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("微店", ((TextView) m.findViewById(R.id.home_title)).getText().toString());
		assertEquals(View.VISIBLE, m.findViewById(R.id.maincontent).getVisibility());
		assertEquals(View.GONE, m.findViewById(R.id.loadingdiv).getVisibility());
	}

	@Test
	public void homeWaitsForFirstLocationFix() {
		// An enabled network provider makes home wait for a location fix, which is why the main
		// state is still null right after setup.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		main m = Robolectric.buildActivity(main.class).setup().get();
		assertNull(main.getMainState(m));
		Location fix = new Location("network");
		fix.setLatitude(31.2);
		fix.setLongitude(121.5);
		// The fix is stored as latitude and longitude joined by a comma, so 31.2 and 121.5 become
		// the string checked below.
		shadowOf((LocationManager) m.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		waitFor(() -> main.getMainState(m) != null);
		assertEquals("31.2,121.5", UrlHelper.location);
	}

	@Test
	public void homeLoadsWhenNoFixComes() {
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		main m = Robolectric.buildActivity(main.class).setup().get();
		// No fix is ever simulated, so the state can only appear after home stops waiting; the six
		// idle seconds let that wait run out.
		idleFor(6);
		waitFor(() -> main.getMainState(m) != null);
	}

	@Test
	public void newDeviceRegistersGuestAccount() {
		// With no saved login, home registers a guest: the login string it saves must key a server
		// session named guest100, and a dialog must show that name.
		main m = startMain(null);
		String loginStr = m.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		assertEquals("guest100", server.sessions.get(loginStr).optString("UserName"));
		assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(
				d -> String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains("guest100")));
		waitFor(() -> MyApplication.userId == 100);
	}

	@Test
	public void unreachableRegistrationSaysSoAndHomeGoesOn() throws Exception {
		// Registration cannot reach the server; the failure dialog appears and the latch count is
		// zero, so home is not left blocked.
		server.stop();
		Robolectric.buildActivity(main.class).setup();
		waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(
				d -> d instanceof AlertDialog && "连接失败".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))));
		assertEquals(0, main.getLatch().getCount());
		server = StubServer.start(18080);
	}

	@Test
	public void sessionCheckFillsUserAndFailsQuietly() {
		startMain("demo-login");
		waitFor(() -> MyApplication.userId == 1);
		assertEquals("demo", MyApplication.userName);

		// A second start with the server down fails the session check with a toast only.
		server.stop();
		Robolectric.buildActivity(main.class).setup();
		waitFor(() -> "数据加载失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void homeItemOpensItsPage() {
		main m = startMain("demo-login");
		GridView grid = (GridView) m.findViewById(R.id.actionslist);
		grid.getAdapter().getView(0, null, grid).performClick();
		BaseActivity page = waitForNext(m, BaseActivity.class);
		assertEquals("意见反馈", ((TextView) page.findViewById(R.id.base_title)).getText().toString());
	}

	@Test
	public void homeGroupOpensFirstItemWithItsGroup() {
		main m = startMain("demo-login");
		GridView groups = (GridView) m.findViewById(R.id.home_groups);
		// Group 0 launches its first item, ActionID 100, and carries the group with id 1 as the
		// InnerItem extra; group 1 launches ActionID 102 with no InnerItem.
		groups.performItemClick(null, 0, 0);
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		Intent intent = shadowOf(m).getNextStartedActivity();
		assertEquals(1, ((InnerItem) intent.getSerializableExtra("InnerItem")).group.id);
		assertEquals(100, intent.getIntExtra("ActionID", 0));

		groups.performItemClick(null, 1, 1);
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		intent = shadowOf(m).getNextStartedActivity();
		assertNull(intent.getSerializableExtra("InnerItem"));
		assertEquals(102, intent.getIntExtra("ActionID", 0));
	}

	@Test
	public void homePageLinksOpenItemsAndGroups() {
		main m = startMain("demo-login");
		WebView web = (WebView) m.findViewById(R.id.home_web);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Finishing the home page by hand reveals the item grid and clears the loading flag.
		client.onPageFinished(web, "http://127.0.0.1:18080/html/home.html");
		assertEquals(View.VISIBLE, m.findViewById(R.id.actionslist).getVisibility());
		assertFalse(main.isLoadingContent(m));

		// An action link selects a home item by index, so action:0 opens ActionID 100; these links
		// return true because home handles them itself.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
		assertEquals(100, waitForIntent(m).getIntExtra("ActionID", 0));
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		assertNotNull(waitForIntent(m).getSerializableExtra("InnerItem"));
		// a group the home does not hold is fetched from the server
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:7"));
		assertEquals(102, waitForIntent(m).getIntExtra("ActionID", 0));
		// A plain web address returns false, so the web view loads it in place.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/html/notice.html"));
	}

	private static Intent waitForIntent(main m) {
		waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
		return shadowOf(m).getNextStartedActivity();
	}

	@Test
	public void hintIconOpensFirstItemAndHides() {
		main m = startMain("demo-login");
		View hint = main.getHintView(m);
		ImageView icon = (ImageView) m.findViewById(R.id.home_hint_icon);
		assertEquals(View.VISIBLE, hint.getVisibility());
		// The icon gets its listener only once loading is done, so the click waits for it.
		waitFor(icon::hasOnClickListeners);
		icon.performClick();
		assertEquals(View.GONE, hint.getVisibility());
		assertEquals(100, waitForIntent(m).getIntExtra("ActionID", 0));

		// Made visible again, the hint also hides on a touch anywhere on it.
		hint.setVisibility(View.VISIBLE);
		long now = SystemClock.uptimeMillis();
		hint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, hint.getVisibility());
	}

	@Test
	public void hintFadesByItself() {
		main m = startMain("demo-login");
		// Without any touch the hint is gone after six idle seconds.
		idleFor(6);
		assertEquals(View.GONE, main.getHintView(m).getVisibility());
	}

	@Test
	public void failedHomeLoadCanBeRetried() throws Exception {
		server.stop();
		main m = Robolectric.buildActivity(main.class).setup().get();
		// The failed home load shows a dialog; the server is restarted before the positive button
		// is pressed so the retry can succeed.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(error).getTitle().toString());
		server = StubServer.start(18080);
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> main.getMainState(m) != null);
	}

	@Test
	public void cartCountShowsOnCartItem() throws Exception {
		// Two cart lines with quantities 2 and 1 give a cart count of 3, so quantities are summed
		// rather than lines counted, and cell 1 shows that number as its badge.
		JSONArray cart = server.sessions.get("demo-login").getJSONArray("Cart");
		cart.put(new JSONObject().put("ItemID", 1).put("SkuID", 1).put("Num", 2));
		cart.put(new JSONObject().put("ItemID", 2).put("SkuID", 3).put("Num", 1));
		main m = startMain("demo-login");
		waitFor(() -> MyApplication.cartCount == 3);
		GridView grid = (GridView) m.findViewById(R.id.actionslist);
		TextView badge = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.badge);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("3", badge.getText().toString());
	}

	private main startMainWithNotice() {
		// Removing the last seen notice id makes the server's notice count as unseen, so home
		// shows it.
		android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.remove("NotifyLastID").commit();
		return startMain("demo-login");
	}

	@Test
	public void noticeOpensItsLinkOnce() {
		main m = startMainWithNotice();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		press(AlertDialog.BUTTON_POSITIVE);
		// Accepting stores the notice id n1 and opens its link with ACTION_VIEW; a later start
		// with that id saved shows no dialog.
		assertEquals("n1", main.getPrefs(m).getString("NotifyLastID", ""));
		Intent view = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:18080/html/notice.html", view.getDataString());

		ShadowAlertDialog.reset();
		startMain("demo-login");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ignoredNoticeOpensNothing() {
		main m = startMainWithNotice();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		press(AlertDialog.BUTTON_NEGATIVE);
		// Dismissing stores the check date instead and opens nothing.
		assertEquals("2026-12-01", main.getPrefs(m).getString("NotifyLastCheckDate", ""));
		assertNull(shadowOf(m).getNextStartedActivity());
	}

	@Test
	public void downloadLinkOpensAfterConfirm() {
		main m = startMain("demo-login");
		// A download start only asks first; the link is opened after the positive button.
		new DownloadStartListener(m).onDownloadStart("http://127.0.0.1:18080/img/file.png", "", "", "image/png", 10);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://127.0.0.1:18080/img/file.png", shadowOf(m).getNextStartedActivity().getDataString());
	}

	@Test
	public void reloadRequestLoadsHomeAgain() throws Exception {
		// The controller is kept so that newIntent can be delivered; the RELOAD extra makes home
		// fetch again and pick up the changed title.
		org.robolectric.android.controller.ActivityController<main> home = Robolectric.buildActivity(main.class).setup();
		waitFor(() -> main.getMainState(home.get()) != null);
		WebView web = (WebView) home.get().findViewById(R.id.home_web);
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:18080/html/home.html");
		server.data.getJSONObject("Home").put("Title", "新首页");
		home.newIntent(new Intent(home.get(), main.class).putExtra("RELOAD", true));
		waitFor(() -> main.getMainState(home.get()).title.equals("新首页"));
	}
}
