/*
 * Drives the order screens against the server's order data. Each test starts main with the demo
 * login and reaches an order list, an order detail or a parcel page, then clicks rows and buttons.
 * It checks both the rendered text and the order records the server holds. The private helpers
 * find views by child index inside each page's contentLayout, so they rely on the child order
 * those pages build. Order states are read back through order, which searches the server's Orders
 * array by ID.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.WeShopLogisticView;
import cn.zhui.client3411624.view.WeShopMyOrderView;
import cn.zhui.client3411624.view.WeShopOrderDetailPage;

/** My orders by state, an order's detail and its parcels. */
public class OrdersTest extends AppBase {
	/**
	 * Main activity of the current test. Each call to orders or detail overwrites it, so a test
	 * that calls orders twice works on the second main.
	 */
	private main home;

	/** The order list of filter, opened from the user centre's state button (or home for all). */
	private BaseActivity orders(int stateButton) {
		home = startMain("demo-login");
		// The flag is set after startMain and before any page opens, so the pages opened below see
		// a logged-in user.
		MyApplication.isLoggedIn = true;
		// Zero is not a view ID here, so it selects the unfiltered list opened from home. Any
		// other value is a user-centre button ID such as R.id.uc_order_pay.
		if (stateButton == 0) {
			openFromHome(home, "我的订单");
			return waitForNext(home, BaseActivity.class);
		}
		openFromHome(home, "个人中心");
		BaseActivity centre = waitForNext(home, BaseActivity.class);
		// The state button starts the filtered list from the centre, so the list is awaited as the
		// centre's next activity rather than home's.
		centre.findViewById(stateButton).performClick();
		return waitForNext(centre, BaseActivity.class);
	}

	private static WeShopMyOrderView list(BaseActivity a) {
		// The order list view is taken to be the first child of the activity's content layout.
		return (WeShopMyOrderView) a.contentLayout.getChildAt(0);
	}

	private static View row(BaseActivity a, int i) {
		// Builds row i afresh from the adapter with no convertView, so each call reflects the
		// adapter's current data rather than an earlier row.
		ListView listView = WeShopMyOrderView.getListView(list(a));
		return listView.getAdapter().getView(i, null, listView);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private JSONObject order(int id) throws Exception {
		// This is the JSON the server answers from. Changes the app makes through requests show up
		// here, and edits made here reach later requests.
		JSONArray all = server.data.getJSONArray("Orders");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getInt("ID") == id)
				return all.getJSONObject(i);
		// Null when no order has that ID; the callers then fail on their next call on the result.
		return null;
	}

	private BaseActivity detail(int orderId) {
		home = startMain("demo-login");
		// Action type 121 with an OrderID parameter opens the order detail page directly, without
		// passing through the list.
		ActionItem item = new ActionItem();
		item.actionType = 121;
		item.actionParam = "OrderID=" + orderId;
		ActionLauncher.launch(home, item, null);
		return waitForNext(home, BaseActivity.class);
	}

	private static ListView lines(BaseActivity a) {
		// The detail page is a container: its first child lists the order lines plus a summary
		// item, and its second child holds the order-level buttons.
		return (ListView) ((ViewGroup) a.contentLayout.getChildAt(0)).getChildAt(0);
	}

	private static ViewGroup buttons(BaseActivity a) {
		return (ViewGroup) ((ViewGroup) a.contentLayout.getChildAt(0)).getChildAt(1);
	}

	@Test
	public void allOrdersNewestFirstWithTheirRows() {
		BaseActivity a = orders(0);
		// Unfiltered, the list holds four orders. The first row is checked field by field,
		// including the text of its two action buttons.
		assertEquals(4, WeShopMyOrderView.getOrders(list(a)).size());
		View first = row(a, 0);
		assertEquals("小帆旗舰店", text(first, R.id.order_title));
		assertEquals("经典帆布包", text(first, R.id.order_shop));
		assertEquals("实付：¥108.90", text(first, R.id.order_price));
		assertEquals("2025-04-28 09:30", text(first, R.id.value_text));
		assertEquals("共2件商品", text(first, R.id.item_count));
		assertEquals("查看物流", text(first, R.id.order_button1));
		assertEquals("确认收货", text(first, R.id.order_button2));
		// The loading view is hidden once the first page of orders has arrived.
		assertEquals(View.GONE, WeShopMyOrderView.getLoadingView(list(a)).getVisibility());
	}

	@Test
	public void ordersOfAStateOrItsHintAndHome() {
		// The pay-state filter leaves two orders. The ship-state filter leaves none and shows a
		// hint text as the list view's child 0 and a button as child 1.
		BaseActivity a = orders(R.id.uc_order_pay);
		assertEquals(2, WeShopMyOrderView.getOrders(list(a)).size());
		BaseActivity none = orders(R.id.uc_order_ship);
		assertEquals(0, WeShopMyOrderView.getOrders(list(none)).size());
		assertEquals("暂无待发货的订单", ((TextView) list(none).getChildAt(0)).getText().toString());
		// That button returns to main, and the started intent must carry FLAG_ACTIVITY_CLEAR_TOP.
		list(none).getChildAt(1).performClick();
		Intent intent = shadowOf(none).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void nextPageWhenTheLastRowShowsUntilARequestFails() throws Exception {
		// Copies order 1, which is in the pay state, under IDs 10 to 47. That is 38 copies, so the
		// pay filter now has 2 + 38 = 40 orders, two pages of 20.
		JSONArray all = server.data.getJSONArray("Orders");
		for (int id = 10; id < 48; id++)
			all.put(new JSONObject(order(1).toString()).put("ID", id));
		BaseActivity a = orders(R.id.uc_order_pay);
		WeShopMyOrderView v = list(a);
		assertEquals(20, WeShopMyOrderView.getOrders(v).size());
		ListView listView = WeShopMyOrderView.getListView(v);
		// First visible 16 plus 5 visible rows reaches the total of 21 (20 orders plus one extra
		// item), so the list is at its end and asks for the next page.
		WeShopMyOrderView.getListConfig(v).onScroll(listView, 16, 5, 21);
		waitFor(() -> WeShopMyOrderView.getOrders(v).size() == 40);
		// The adapter counts one item more than the orders: 41 for 40.
		assertEquals(41, listView.getAdapter().getCount());
		assertEquals(View.GONE, WeShopMyOrderView.getLoadingView(v).getVisibility());
		// With the server stopped, the third page request fails. An alert appears and the 40
		// loaded orders stay as they were.
		server.stop();
		// 36 + 5 = 41 again reaches the end of the now longer list.
		WeShopMyOrderView.getListConfig(v).onScroll(listView, 36, 5, 41);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(40, WeShopMyOrderView.getOrders(v).size());
	}

	@Test
	public void ordersRefusedOrFailed() {
		home = startMain("demo-login");
		// An unknown login string makes the server refuse the list with the please-log-in toast. A
		// stopped server then gives the data-load-error toast, and no started activity is left
		// pending on home.
		UrlHelper.loginStr = "gone";
		openFromHome(home, "我的订单");
		waitFor(() -> ShadowToast.showedToast("请先登录"));
		server.stop();
		openFromHome(home, "我的订单");
		waitFor(() -> ShadowToast.showedToast(home.getString(R.string.tx_data_load_error)));
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aRowOpensTheOrder() {
		BaseActivity a = orders(0);
		// The first row is order 3. Its detail adapter has three items: two lines and the summary.
		row(a, 0).performClick();
		BaseActivity d = waitForNext(a, BaseActivity.class);
		assertEquals(3, lines(d).getAdapter().getCount());
	}

	@Test
	public void firstActionCancelsAndTheListReloads() throws Exception {
		BaseActivity a = orders(R.id.uc_order_pay);
		// In the pay filter, row 1 is order 1. Its first button cancels without a confirm dialog,
		// and after the toast the list reloads with one order.
		row(a, 1).findViewById(R.id.order_button1).performClick();
		waitFor(() -> ShadowToast.showedToast("订单已取消"));
		waitFor(() -> WeShopMyOrderView.getOrders(list(a)).size() == 1);
		assertEquals("Cancelled", order(1).getString("State"));
	}

	@Test
	public void secondActionAfterConfirming() throws Exception {
		BaseActivity a = orders(0);
		// The second button asks for confirmation first. The negative button dismisses the dialog,
		// and order 3 stays WaitReceive on the server.
		row(a, 0).findViewById(R.id.order_button2).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals("WaitReceive", order(3).getString("State"));
		// Keeps the group object from before the reload, so its action parameters can still be
		// checked after the list is replaced.
		OrderGroup group = (OrderGroup) WeShopMyOrderView.getOrders(list(a)).get(0);
		row(a, 0).findViewById(R.id.order_button2).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> ShadowToast.showedToast("已确认收货"));
		assertEquals("WaitComment", order(3).getString("State"));
		// After confirming, the list reloads with the same four orders, and the first order's
		// second action now carries the review title.
		waitFor(() -> WeShopMyOrderView.getOrders(list(a)).size() == 4
				&& ((ActionItem) ((OrderGroup) WeShopMyOrderView.getOrders(list(a)).get(0)).actions.get(1)).title.equals("评价"));
		// The old group's actions carry the parameters built for order 3: itemid 11 and OID 3 on
		// the second action, and toUID 2 on the first.
		assertTrue(((ActionItem) group.actions.get(1)).actionParam.endsWith("&itemid=11&OID=3"));
		assertTrue(((ActionItem) group.actions.get(0)).actionParam.endsWith("&toUID=2"));
	}

	@Test
	public void detailLinesSummaryAndLineActions() {
		// Order 3 has two lines followed by the summary at index 2. The first line shows SKU,
		// price and count, with its remark and first button hidden; the order has two order-level
		// buttons.
		BaseActivity d = detail(3);
		ListAdapter adapter = lines(d).getAdapter();
		View line = adapter.getView(0, null, lines(d));
		assertEquals("经典帆布包", text(line, R.id.titleTextView1));
		assertEquals("颜色：米白", text(line, R.id.skuTextView1));
		assertEquals("¥89.00", text(line, R.id.currentPriceTextView1));
		assertEquals("数量：1", text(line, R.id.countTextView1));
		assertEquals(View.GONE, line.findViewById(R.id.remarkTextView1).getVisibility());
		assertEquals(View.GONE, line.findViewById(R.id.buttonTextView1).getVisibility());
		View summary = adapter.getView(2, null, lines(d));
		assertEquals("¥108.90", text(summary, R.id.amountTextView));
		assertEquals("共2件", text(summary, R.id.countTextView));
		assertEquals("订单号：20250428003", text(summary, R.id.numberTextView));
		assertEquals(2, buttons(d).getChildCount());
		// The second line's second button opens that line's parcel page, showing the second
		// parcel's carrier and tracking number.
		adapter.getView(1, null, lines(d)).findViewById(R.id.buttonTextView2).performClick();
		WeShopLogisticView second = (WeShopLogisticView) waitForNext(d, BaseActivity.class).contentLayout.getChildAt(0);
		assertEquals("中通快递  ZT2002", ((TextView) second.getChildAt(1)).getText().toString());
	}

	@Test
	public void aLineOpensItsProduct() {
		BaseActivity d = detail(3);
		// Clicking the body of a line, not its buttons, opens a product page whose intent carries
		// an HtmlPageInfo extra.
		lines(d).getAdapter().getView(0, null, lines(d)).performClick();
		Intent page = waitForNext(d, BaseActivity.class).getIntent();
		assertTrue(page.hasExtra("HtmlPageInfo"));
	}

	@Test
	public void payAndCancelFromTheDetailThenItReloads() throws Exception {
		BaseActivity d = detail(1);
		// Order 1 awaits payment: its order-level button 1 pays and button 0 cancels.
		assertEquals("付款", ((TextView) buttons(d).getChildAt(1)).getText().toString());
		buttons(d).getChildAt(1).performClick();
		// Right after the click, the pay action in the page's order detail is marked disabled, and
		// its parameter is TID=1.
		ActionItem pay = (ActionItem) WeShopOrderDetailPage.getOrderDetail((WeShopOrderDetailPage) d.contentLayout.getChildAt(0)).actions.get(1);
		assertFalse(pay.enabled);
		assertEquals("TID=1", pay.actionParam);
		// The pay screen receives the allowed payment types as a comma-separated list.
		Intent payment = waitForIntent(d);
		assertEquals(cn.zhui.client3411624.WeShopPayActivity.class.getName(), payment.getComponent().getClassName());
		assertEquals("1,2,3,4,5", payment.getStringExtra("PayTypeList"));
		// Cancel reloads the detail, and a Cancelled order has no order-level buttons left.
		buttons(d).getChildAt(0).performClick();
		waitFor(() -> ShadowToast.showedToast("订单已取消"));
		waitFor(() -> buttons(d).getChildCount() == 0);
		assertEquals("Cancelled", order(1).getString("State"));
	}

	@Test
	public void orderWaitingForAReviewIsReviewedFromItsRow() throws Exception {
		// In the review filter, the first row is order 100, and its second button is the review
		// action. It asks for confirmation, then opens the review form; submitting finishes the
		// form and moves the order to Finished.
		BaseActivity a = orders(R.id.uc_order_comment);
		assertEquals("评价", text(row(a, 0), R.id.order_button2));
		row(a, 0).findViewById(R.id.order_button2).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		BaseActivity review = waitForNext(a, BaseActivity.class);
		((android.widget.EditText) review.findViewById(R.id.wse_content)).setText("很好");
		review.findViewById(R.id.wse_submit).performClick();
		waitFor(review::isFinishing);
		assertEquals("Finished", order(100).getString("State"));
	}

	@Test
	public void refreshedWhenAPaymentReturns() throws Exception {
		// The second button of order 3's first line starts an activity for a result. The intent it
		// started is kept so results can be delivered against it.
		BaseActivity d = detail(3);
		lines(d).getAdapter().getView(0, null, lines(d)).findViewById(R.id.buttonTextView2).performClick();
		waitFor(() -> shadowOf(d).peekNextStartedActivityForResult() != null);
		Intent started = shadowOf(d).getNextStartedActivityForResult().intent;
		// The server state changes before any result arrives, so a reload would show different
		// buttons.
		order(3).put("State", "WaitComment");
		// Result code 1 does not reload: after half a second the two old buttons are still there.
		// Code 60235 reloads, and button 1 becomes the review action.
		shadowOf(d).receiveResult(started, 1, null);
		long later = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > later);
		assertEquals(2, buttons(d).getChildCount());
		shadowOf(d).receiveResult(started, 60235, null);
		waitFor(() -> "评价".equals(((TextView) buttons(d).getChildAt(1)).getText().toString()));
		// The same reload with the server stopped ends in an alert instead.
		server.stop();
		shadowOf(d).receiveResult(started, 60235, null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
	}

	@Test
	public void operationRefusedWhenTheStateChanged() throws Exception {
		// The order is cancelled on the server behind the open detail. The first button's request
		// is then refused with a state-changed toast, and the page keeps its two buttons.
		BaseActivity d = detail(2);
		order(2).put("State", "Cancelled");
		buttons(d).getChildAt(0).performClick();
		waitFor(() -> ShadowToast.showedToast("订单状态已变化，不能这样操作"));
		assertEquals(2, buttons(d).getChildCount());
	}

	@Test
	public void parcelsAndSwitchingThem() {
		// The first row's first button opens the parcel page for order 3, with one tab per parcel.
		// Child 1 shows the selected parcel's carrier and number, and child 2 holds its tracking
		// entries.
		BaseActivity a = orders(0);
		row(a, 0).findViewById(R.id.order_button1).performClick();
		WeShopLogisticView v = (WeShopLogisticView) waitForNext(a, BaseActivity.class).contentLayout.getChildAt(0);
		ViewGroup tabs = WeShopLogisticView.getListLayout(v);
		assertEquals(2, tabs.getChildCount());
		assertEquals("顺丰速运  SF1001", ((TextView) v.getChildAt(1)).getText().toString());
		assertEquals(2, ((ViewGroup) v.getChildAt(2)).getChildCount());
		// Selecting the second tab loads that parcel and colours the tab red. Its first entry
		// joins time and text with two spaces.
		tabs.getChildAt(1).performClick();
		waitFor(() -> ((TextView) v.getChildAt(1)).getText().toString().startsWith("中通快递"));
		assertEquals("04-30 18:00  已揽件", ((TextView) ((ViewGroup) v.getChildAt(2)).getChildAt(0)).getText().toString());
		assertEquals(android.graphics.Color.RED, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
	}

	@Test
	public void noParcelsBeforeShipping() {
		home = startMain("demo-login");
		// Action type 122 opens parcels for an order. Order 1 has not shipped, so only a
		// not-shipped toast appears.
		ActionItem item = new ActionItem();
		item.actionType = 122;
		item.actionParam = "OrderID=1";
		ActionLauncher.launch(home, item, null);
		waitFor(() -> ShadowToast.showedToast("订单尚未发货"));
	}

	private static Intent waitForIntent(BaseActivity from) {
		// Polls until the activity has started something, then takes that intent off the shadow's
		// queue so later checks see only newer ones.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}
}
