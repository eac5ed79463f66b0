/*
 * Opens a shop home through the home entry named for the shop. It drives the list, search box,
 * category panel, paging and menu refresh against the stub server's ShopHomes and ShopItems data.
 * open stores the hosting page in the page field and waits until the view has an adapter and its
 * progress dialog is shut, which each test needs before reading the list. Each row holds a left
 * and a right item, so titles flattens them into one comma-terminated string. Tests that stop the
 * server start it again on port 18080 before they end.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.WeShopShopHomeView;

/** A shop's home opened from home: its items, search, categories, pages and refresh. */
public class ShopHomeTest extends AppBase {
	/**
	 * Set by open; reportFocus, search and touch read it, so they must run after open.
	 */
	private BaseActivity page;

	private WeShopShopHomeView open() {
		main m = startMain("demo-login");
		// Waits for the demo login to set userId to 1 before the shop entry is opened.
		waitFor(() -> cn.zhui.client3411624.MyApplication.userId == 1);
		openFromHome(m, "小帆旗舰店");
		page = waitForNext(m, BaseActivity.class);
		WeShopShopHomeView v = (WeShopShopHomeView) page.contentLayout.getChildAt(0);
		// Both conditions are needed: an adapter alone does not show that the loading dialog has
		// been dismissed.
		waitFor(() -> WeShopShopHomeView.getAdapter(v) != null && !WeShopShopHomeView.getProgressDialog(v).isShowing());
		return v;
	}

	/** The titles of the grid's items, left then right, row by row. */
	private static String titles(WeShopShopHomeView v) {
		ListView list = WeShopShopHomeView.getList(v);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Every row has a left item. The right one is added only when its part of the row is
			// visible, so an odd item count ends on a half row.
			titles.append(((TextView) row.findViewById(R.id.shop_left_title)).getText()).append(',');
			if (row.findViewById(R.id.shop_right_row).getVisibility() == View.VISIBLE)
				titles.append(((TextView) row.findViewById(R.id.shop_right_title)).getText()).append(',');
		}
		return titles.toString();
	}

	/** Robolectric reports no focused view of its own: it is told the one a phone reports. */
	private void reportFocus() {
		shadowOf(page).setCurrentFocus(page.getWindow().getDecorView().findFocus());
	}

	private void search(WeShopShopHomeView v, String keywords) {
		WeShopShopHomeView.getSearchBox(v).performClick();
		WeShopShopHomeView.getSearchBox(v).setText(keywords);
		reportFocus();
		// The search starts from the keyboard's search action, not a button; focus is reported
		// just before, as on a phone.
		WeShopShopHomeView.getSearchBox(v).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> !WeShopShopHomeView.getProgressDialog(v).isShowing());
	}

	private void touch(View view) {
		reportFocus();
		long now = SystemClock.uptimeMillis();
		// One down event at (1, 1) on the given view stands for a tap outside the search box.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	@Test
	public void shopHomeShowsItsFirstPage() {
		WeShopShopHomeView v = open();
		assertEquals("小帆旗舰店", ((TextView) page.findViewById(R.id.shop_name)).getText().toString());
		// The first page fills 10 rows, so up to 20 items, and allLoaded false means more can be
		// fetched.
		assertEquals(10, WeShopShopHomeView.getList(v).getAdapter().getCount());
		View row = WeShopShopHomeView.getList(v).getAdapter().getView(0, null, WeShopShopHomeView.getList(v));
		assertEquals("经典帆布包", ((TextView) row.findViewById(R.id.shop_left_title)).getText().toString());
		assertEquals("¥89.00", ((TextView) row.findViewById(R.id.shop_left_price)).getText().toString());
		assertFalse(WeShopShopHomeView.getList(v).allLoaded);
	}

	@Test
	public void searchByKeyword() {
		WeShopShopHomeView v = open();
		search(v, "帆布包");
		// Two matches fill a single row. After the search the box is empty and back at
		// WRAP_CONTENT, and the list reports allLoaded.
		assertEquals("经典帆布包,会员价帆布包,", titles(v));
		assertEquals("", WeShopShopHomeView.getSearchBox(v).getText().toString());
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, WeShopShopHomeView.getSearchBox(v).getLayoutParams().width);
		assertTrue(WeShopShopHomeView.getList(v).allLoaded);
	}

	@Test
	public void categoryNarrowsTheItems() {
		WeShopShopHomeView v = open();
		page.findViewById(R.id.shop_categories).performClick();
		assertEquals(View.VISIBLE, WeShopShopHomeView.getPanel(v).getVisibility());
		ViewGroup panel = WeShopShopHomeView.getPanel(v);
		// Child 1 of the panel is the category tapped next; choosing it hides the panel and
		// reloads the list with that category's items.
		assertEquals("背包", ((TextView) panel.getChildAt(1)).getText().toString());
		panel.getChildAt(1).performClick();
		waitFor(() -> !WeShopShopHomeView.getProgressDialog(v).isShowing());
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals("经典帆布包,会员价帆布包,", titles(v));
	}

	@Test
	public void reachingTheEndAddsTheNextPage() {
		WeShopShopHomeView v = open();
		cn.zhui.client3411624.component.MyListView list = WeShopShopHomeView.getList(v);
		// Selecting the last of the 10 rows reaches the list's end, which loads the next page;
		// idling the main looper lets the scroll handling run.
		list.setSelection(9);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// After the second page there are 12 rows, so up to 24 items, and the last row ends with
		// two items.
		waitFor(() -> list.getAdapter().getCount() == 12 && !WeShopShopHomeView.getProgressDialog(v).isShowing());
		assertTrue(list.allLoaded);
		assertTrue(titles(v).endsWith("帆布徽章21号,帆布徽章22号,"));
		// The first page is kept, so the second page is appended rather than swapped in.
		assertTrue(titles(v).startsWith("经典帆布包,"));
	}

	@Test
	public void itemOpensItsPage() {
		WeShopShopHomeView v = open();
		View row = WeShopShopHomeView.getList(v).getAdapter().getView(0, null, WeShopShopHomeView.getList(v));
		// Tapping the right half of row 0 opens that item's page, which carries zid 2 and actionId
		// 2.
		row.findViewById(R.id.shop_right_row).performClick();
		BaseActivity item = waitForNext(page, BaseActivity.class);
		assertEquals(2, item.actionItem.zid);
		assertEquals(2, item.actionItem.actionId);
	}

	@Test
	public void searchBoxOpensAndClosesWhenEmpty() {
		WeShopShopHomeView v = open();
		android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager) page
				.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		WeShopShopHomeView.getSearchBox(v).performClick();
		waitFor(() -> shadowOf(keyboard).isSoftInputVisible());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, WeShopShopHomeView.getSearchBox(v).getLayoutParams().width);
		assertTrue(WeShopShopHomeView.getSearchBox(v).hasFocus());
		WeShopShopHomeView.getSearchBox(v).setText("包");
		// Touching the list while the box holds text keeps the box wide.
		touch(WeShopShopHomeView.getList(v));
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, WeShopShopHomeView.getSearchBox(v).getLayoutParams().width);
		// Blank text counts as empty. After the categories panel is opened, a touch on the header
		// shrinks the box, drops its focus and the keyboard, and hides the panel.
		WeShopShopHomeView.getSearchBox(v).setText(" ");
		page.findViewById(R.id.shop_categories).performClick();
		touch(page.findViewById(R.id.shop_header));
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, WeShopShopHomeView.getSearchBox(v).getLayoutParams().width);
		assertFalse(WeShopShopHomeView.getSearchBox(v).isFocusable());
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		assertEquals(View.GONE, WeShopShopHomeView.getPanel(v).getVisibility());
	}

	@Test
	public void menuRefreshLoadsTheShopAgain() throws Exception {
		WeShopShopHomeView v = open();
		// Changing the stub data between loads shows that refresh fetches the shop again instead
		// of reusing the shown list.
		server.data.getJSONArray("ShopItems").getJSONObject(0).put("Title", "新款帆布包");
		shadowOf(page).clickMenuItem(R.id.menu_refresh);
		waitFor(() -> !WeShopShopHomeView.getProgressDialog(v).isShowing() && titles(v).startsWith("新款帆布包"));
	}

	@Test
	public void refusalsAndFailures() throws Exception {
		WeShopShopHomeView v = open();
		// Three cases run in turn: a search with no match empties the list, a removed shop home
		// gives an error dialog, and a stopped server leaves the list empty.
		search(v, "没有的东西");
		assertEquals(0, WeShopShopHomeView.getList(v).getAdapter().getCount());
		// Removing the first shop home makes the next search report the shop as missing.
		server.data.getJSONArray("ShopHomes").remove(0);
		search(v, "包");
		assertEquals("没有这个店铺", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		press(android.app.AlertDialog.BUTTON_POSITIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		server.stop();
		search(v, "包");
		assertEquals(0, WeShopShopHomeView.getList(v).getAdapter().getCount());
		// Restarts the stub server so later tests find it on port 18080.
		server = stubserver.StubServer.start(18080);
	}

	@Test
	public void unknownShopIsRefused() throws Exception {
		main m = startMain("demo-login");
		waitFor(() -> cn.zhui.client3411624.MyApplication.userId == 1);
		ActionItem item = new ActionItem();
		// Action type 110 with ShopID=9 must end in the refusal toast, with no activity started.
		item.actionType = 110;
		item.actionParam = "ShopID=9";
		ActionLauncher.launch(m, item, null);
		waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("没有这个店铺"));
		assertNull(shadowOf(m).getNextStartedActivity());
	}
}
