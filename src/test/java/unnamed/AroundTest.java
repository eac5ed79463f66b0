/*
 * Drives the nearby-shops screen against the local server. around() opens it from home as a
 * logged-in user with a fixed location. Each test then reads rows, scrolls, searches, picks a
 * district or opens a shop. The screen and its detail are reached through static accessors of
 * WeShopAroundView and WeShopAroundDetailView. server.data is edited before or after opening to
 * shape what the server returns. Toasts, dialogs and started activities are read through
 * Robolectric shadows.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.WeShopAroundDetailView;
import cn.zhui.client3411624.view.WeShopAroundView;

/** Shops near the user from home: paging, search, districts, a shop's detail and its page. */
public class AroundTest extends AppBase {
	/**
	 * The home screen is kept so a test can open the entry again later, as shopGoneOrListFailed
	 * does.
	 */
	private main home;

	private BaseActivity around() {
		home = startMain("demo-login");
		// AppBase clears this flag before each test; without it the entry asks to log in instead,
		// as loginFirst shows.
		MyApplication.isLoggedIn = true;
		// The location goes into the common query of each request, as ApiRulesTest shows for
		// UrlHelper.
		UrlHelper.location = "39.90,116.40";
		openFromHome(home, "周边商店");
		return waitForNext(home, BaseActivity.class);
	}

	private static WeShopAroundView view(BaseActivity a) {
		// The screen's view is the first child of the page's content layout.
		return (WeShopAroundView) a.contentLayout.getChildAt(0);
	}

	private static String rowText(BaseActivity a, int i, int id) {
		// Builds a fresh row with no view to reuse, so its text comes from position i only.
		ListView list = WeShopAroundView.getShopListView(view(a));
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
	}

	private static int rows(BaseActivity a) {
		return WeShopAroundView.getShopListView(view(a)).getAdapter().getCount();
	}

	private BaseActivity shop(int position) {
		BaseActivity a = around();
		ListView list = WeShopAroundView.getShopListView(view(a));
		// Taps the row at position; the detail opens as another BaseActivity.
		list.performItemClick(null, position, position);
		return waitForNext(a, BaseActivity.class);
	}

	private static WeShopAroundDetailView detail(BaseActivity d) {
		return (WeShopAroundDetailView) d.contentLayout.getChildAt(0);
	}

	@Test
	public void nearbyShopsWithTheirRows() {
		BaseActivity a = around();
		// The server's list holds three shops.
		assertEquals(3, rows(a));
		assertEquals("小帆咖啡", rowText(a, 0, R.id.weshoparoundlistname));
		assertEquals("营业时间: 08:00-22:00", rowText(a, 0, R.id.weshoparoundlisthours));
		// The third shop has no hours, so its row shows the placeholder after the label.
		assertEquals("营业时间: 暂无", rowText(a, 2, R.id.weshoparoundlisthours));
		assertTrue(rowText(a, 0, R.id.weshoparoundlistdistance).endsWith("公里"));
		assertEquals("折", rowText(a, 0, R.id.weshoparoundlistdiscount));
		assertEquals("周边商店", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
	}

	@Test
	public void aRecycledRowShowsItsOwnShop() throws Exception {
		// The third shop gets an empty name and logo and loses its latitude, so its row has
		// nothing to show for name, logo or distance.
		server.data.getJSONArray("AroundShops").getJSONObject(2).put("Name", "").put("LogoUrl", "").remove("Latitude");
		BaseActivity a = around();
		ListView list = WeShopAroundView.getShopListView(view(a));
		View row = list.getAdapter().getView(0, null, list);
		ImageView logo = (ImageView) row.findViewById(R.id.weshoparoundlistlogo);
		// The first row's logo loads in the background; waiting for it makes sure there is a
		// picture that must then be cleared.
		waitFor(() -> logo.getDrawable() != null);
		// The adapter reuses the view it is given, so every value of row 0 has to be replaced for
		// shop 2.
		assertSame(row, list.getAdapter().getView(2, row, list));
		assertEquals("", ((TextView) row.findViewById(R.id.weshoparoundlistname)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.weshoparoundlistdistance)).getText().toString());
		assertNull(logo.getDrawable());
	}

	@Test
	public void loginFirst() {
		home = startMain("demo-login");
		openFromHome(home, "周边商店");
		// When not logged in, the entry shows the login toast and starts the login action, whose
		// action type is 200001.
		waitFor(() -> ShadowToast.showedToast(home.getString(R.string.please_login)));
		Intent login = shadowOf(home).getNextStartedActivity();
		assertEquals(200001, ((ActionItem) login.getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void moreShopsWhenTheLastRowShows() throws Exception {
		JSONArray shops = server.data.getJSONArray("AroundShops");
		// Ten copies of the second shop, with ids 10 to 19, bring the server's list to 13 shops,
		// of which the first page shows 10.
		for (int id = 10; id < 20; id++)
			shops.put(new JSONObject(shops.getJSONObject(1).toString()).put("ID", id).put("Name", "分店" + id));
		BaseActivity a = around();
		assertEquals(10, rows(a));
		ListView list = WeShopAroundView.getShopListView(view(a));
		// Keeps the first page's result object; the loop below polls, without idling the main
		// looper, up to 300 times 10 ms until a new result replaces it.
		Object first = WeShopAroundView.getAroundResult(view(a));
		// The first visible row 4 plus 6 visible rows equals the 10 rows loaded, so the last row
		// shows and the next page is asked for.
		WeShopAroundView.getListConfig(view(a)).onScroll(list, 4, 6, 10);
		// the loaded page reaches the rows on the UI thread only, where the list is told of it
		for (int i = 0; i < 300 && WeShopAroundView.getAroundResult(view(a)) == first; i++)
			Thread.sleep(10);
		// After a further 100 ms the list's count and the adapter's must still agree, before the
		// main looper has run.
		Thread.sleep(100);
		assertEquals(list.getCount(), rows(a));
		waitFor(() -> rows(a) == 13);
		// 7 plus 6 reaches all 13 rows; with every shop loaded, no further load starts.
		WeShopAroundView.getListConfig(view(a)).onScroll(list, 7, 6, 13);
		assertFalse(WeShopAroundView.isLoading(view(a)));
	}

	@Test
	public void searchAndClearTheSearch() {
		BaseActivity a = around();
		WeShopAroundView v = view(a);
		// Tapping the search box hides the hint over it.
		WeShopAroundView.getSearchInput(v).performClick();
		assertEquals(View.GONE, WeShopAroundView.getHintView(v).getVisibility());
		WeShopAroundView.getSearchInput(v).setText("咖啡");
		// The search key sends the query; one shop matches, and the title gains the query after a
		// dot.
		WeShopAroundView.getSearchInput(v).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> rows(a) == 1);
		assertEquals("周边商店·咖啡", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
		// Emptying the box brings back the full list of three without pressing search.
		WeShopAroundView.getSearchInput(v).setText("");
		waitFor(() -> rows(a) == 3);
	}

	@Test
	public void narrowToADistrict() {
		BaseActivity a = around();
		WeShopAroundView.getAreaNameView(view(a)).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView areas = (ListView) shadowOf(dialog).getView();
		// Two districts are offered; picking the second closes the dialog, shows its name and
		// reloads with its one shop.
		assertEquals(2, areas.getAdapter().getCount());
		areas.performItemClick(null, 1, 1);
		assertFalse(dialog.isShowing());
		assertEquals("东城区", WeShopAroundView.getAreaNameView(view(a)).getText().toString());
		waitFor(() -> rows(a) == 1);
		assertEquals("东城书店", rowText(a, 0, R.id.weshoparoundlistname));
	}

	@Test
	public void aShopAndItsDetail() {
		BaseActivity d = shop(0);
		WeShopAroundDetailView v = detail(d);
		// The detail loads in the background, so a non-empty name marks the end of the load.
		waitFor(() -> WeShopAroundDetailView.getNameText(v).getText().length() > 0);
		assertEquals("小帆咖啡", WeShopAroundDetailView.getNameText(v).getText().toString());
		assertEquals("营业时间: 08:00-22:00", WeShopAroundDetailView.getHoursText(v).getText().toString());
		assertEquals("朝阳区建国路90号", WeShopAroundDetailView.getAddressText(v).getText().toString());
		assertEquals("咖啡", WeShopAroundDetailView.getCategoryText(v).getText().toString());
		assertEquals("折", WeShopAroundDetailView.getDiscountBadge(v).getText().toString());
		WebView web = WeShopAroundDetailView.getDetailWebView(v);
		// The page is the shop's html path on the server's base address.
		assertEquals("http://127.0.0.1:18080/html/shop1.html", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "断网", "x");
		// The error toast is posted with a delay, so one second of main-looper time runs first.
		idleFor(1);
		assertTrue(ShadowToast.showedToast("网页出错: 断网"));
		WeShopAroundDetailView.getPhoneText(v).performClick();
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// Tapping the number opens the dialer with a tel: address.
		assertEquals("tel:010-65000001", dial.getDataString());
	}

	@Test
	public void aShopWithoutPhone() {
		BaseActivity d = shop(1);
		WeShopAroundDetailView v = detail(d);
		waitFor(() -> WeShopAroundDetailView.getNameText(v).getText().length() > 0);
		// The second shop has no phone: a placeholder is shown, the discount badge is hidden and
		// tapping the phone starts nothing.
		assertEquals("未填写", WeShopAroundDetailView.getPhoneText(v).getText().toString());
		assertEquals(View.INVISIBLE, WeShopAroundDetailView.getDiscountBadge(v).getVisibility());
		WeShopAroundDetailView.getPhoneText(v).performClick();
		assertNull(shadowOf(d).getNextStartedActivity());
	}

	@Test
	public void linksAlertsAndDownloadsOfTheShopPage() {
		BaseActivity d = shop(0);
		WebView web = WeShopAroundDetailView.getDetailWebView(detail(d));
		ShadowWebView page = shadowOf(web);
		// An http page loads in the web view itself (false), while about:blank and app links are
		// taken over (true).
		assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/html/shop2.html"));
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "about:blank"));
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:121"));
		// The actiongroup link opens another screen that carries the shop list.
		BaseActivity more = waitForNext(d, BaseActivity.class);
		assertTrue(more.getIntent().hasExtra("ShopList"));
		// A JavaScript alert becomes an app dialog with the same message.
		page.getWebChromeClient().onJsAlert(web, "", "已收藏", new android.webkit.JsPromptResult(null));
		assertEquals("已收藏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		page.getDownloadListener().onDownloadStart("http://127.0.0.1:18080/img/menu.png", "", "", "image/png", 10);
		// A download asks first; accepting hands the file's address to a view intent.
		press(DialogInterface.BUTTON_POSITIVE);
		Intent browser = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://127.0.0.1:18080/img/menu.png", browser.getDataString());
	}

	@Test
	public void shopGoneOrListFailed() throws Exception {
		BaseActivity a = around();
		// Emptying the list after the screen has loaded means the tapped shop is no longer found,
		// so no detail opens.
		server.data.put("AroundShops", new JSONArray());
		WeShopAroundView.getShopListView(view(a)).performItemClick(null, 0, 0);
		waitFor(() -> ShadowToast.showedToast(a.getString(R.string.tx_data_load_error)));
		assertNull(shadowOf(a).getNextStartedActivity());
		// With the server down, opening the entry again ends in the same load-error toast.
		server.stop();
		ShadowToast.reset();
		openFromHome(home, "周边商店");
		waitFor(() -> ShadowToast.showedToast(a.getString(R.string.tx_data_load_error)));
	}
}
