/*
 * Tests the cart and checkout screens against the stub server, which keeps the signed-in user's
 * cart in the "demo-login" session and the orders, coupons, stock and payments in its data.
 * openCart fills the cart if empty, starts the main activity and opens the cart; checkout opens
 * the checkout page from there and waits until the freight is priced. The fields home, cartPage
 * and checkoutPage are set by these helpers, so row, total and pickSecondAddress work only after
 * one of them has run. Each test drives the views the way a user would, then checks the totals
 * shown and the server's stored state. buyNow covers the single-item order page in the same way.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopPayActivity;
import cn.zhui.client3411624.component.MyRange;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.WeShopCartView;
import cn.zhui.client3411624.view.WeShopMyOrderView;
import cn.zhui.client3411624.view.WeShopOrderCartView;
import cn.zhui.client3411624.view.WeShopOrderSubmitView;
import cn.zhui.client3411624.view.WeShopShopHomeView;

/** The cart opened from home, its checkout (address, freight, quantities, coupons, notes, submit) and buying one item. */
public class CartTest extends AppBase {
	/**
	 * Set by openCart and buyNow; later screens such as the order list are opened from it again.
	 */
	private main home;
	/**
	 * Set by openCart; the checkout button is clicked on this page.
	 */
	private BaseActivity cartPage;
	/**
	 * Set by checkout, checkoutWithoutAddress, emptyCartIsNotCheckedOut and buyNow; row and the
	 * address helpers read from it.
	 */
	private BaseActivity checkoutPage;

	/**
	 * The session's JSON object is live, so a test that changes it changes what the server answers
	 * next.
	 */
	private JSONObject demo() {
		return server.sessions.get("demo-login");
	}

	/** Two bags of the first shop and a notebook of the second in the cart, unless the test filled it. */
	private void fillCart() throws Exception {
		// A test that put its own lines in the cart first keeps them, because the default lines
		// are added only to an empty cart.
		if (demo().getJSONArray("Cart").length() == 0)
			demo().getJSONArray("Cart").put(new JSONObject().put("ItemID", 1).put("SkuID", 11).put("Num", 2))
					.put(new JSONObject().put("ItemID", 30).put("SkuID", 0).put("Num", 1));
	}

	private WeShopCartView openCart() throws Exception {
		fillCart();
		home = startMain("demo-login");
		// The user id is filled in after sign-in, so waiting for 1 keeps the cart from opening
		// before the user is known.
		waitFor(() -> cn.zhui.client3411624.MyApplication.userId == 1);
		openFromHome(home, "购物车");
		cartPage = waitForNext(home, BaseActivity.class);
		return (WeShopCartView) cartPage.contentLayout.getChildAt(0);
	}

	/** The checkout of the cart, its freight priced for the default address. */
	private WeShopOrderCartView checkout() throws Exception {
		openCart();
		cartPage.findViewById(R.id.cart_checkout).performClick();
		checkoutPage = waitForNext(cartPage, BaseActivity.class);
		WeShopOrderCartView v = (WeShopOrderCartView) checkoutPage.contentLayout.getChildAt(0);
		// The adapter is set before the freight comes back, so waiting for a freight above zero
		// ensures every total read after this includes it.
		waitFor(() -> WeShopOrderCartView.getAdapter(v) != null && WeShopOrderCartView.getFreight(v) > 0);
		return v;
	}

	private static String total(WeShopOrderCartView v) {
		// The totals are compared as displayed text, such as "合计：¥219.00", including the currency
		// sign and two decimals.
		return WeShopOrderCartView.getTotalView(v).getText().toString();
	}

	/** The row view of position of the checkout's list. */
	private View row(int position) {
		ListView list = (ListView) checkoutPage.findViewById(R.id.order_list);
		// Passes the child currently shown at position as the view to reuse, so an edit made
		// through the returned view reaches the row on screen. Rows 0 and 2 hold the items; rows 1
		// and 3 hold each shop's freight, subtotal, coupon and note.
		return list.getAdapter().getView(position, list.getChildAt(position), list);
	}

	private static String message() {
		// Reads the latest alert dialog, so a test must wait for it to exist before calling this.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private JSONArray orders() throws Exception {
		return server.data.getJSONArray("Orders");
	}

	@Test
	public void cartShowsItsShopsAndTotal() throws Exception {
		WeShopCartView v = openCart();
		ListView list = (ListView) v.findViewById(R.id.cart_list);
		// One row for each of the two shops; the first shop's row lists 2 bags at ¥89.00, and the
		// cart total is 203.00, which leaves 25.00 for the notebook.
		assertEquals(2, list.getAdapter().getCount());
		View shop = list.getAdapter().getView(0, null, list);
		assertEquals("小帆旗舰店", ((TextView) shop.findViewById(R.id.cart_shop_name)).getText().toString());
		assertEquals("共2件", ((TextView) shop.findViewById(R.id.cart_shop_count)).getText().toString());
		assertEquals("经典帆布包 米白 ×2  ¥89.00",
				((TextView) ((ViewGroup) shop.findViewById(R.id.cart_shop_items)).getChildAt(0)).getText().toString());
		assertEquals("合计 ¥203.00", ((TextView) v.findViewById(R.id.cart_total)).getText().toString());
	}

	@Test
	public void checkoutPricesTheFreightOfTheDefaultAddress() throws Exception {
		WeShopOrderCartView v = checkout();
		assertEquals("收货人： 张三  13800000000", WeShopOrderCartView.getReceiverNameView(v).getText().toString());
		assertEquals(View.GONE, WeShopOrderCartView.getAddReceiverView(v).getVisibility());
		// 219.00 is 203.00 for the goods plus freight: ¥10.00 for the first shop and 6.00 for the
		// second.
		assertEquals("合计：¥219.00", total(v));
		assertEquals("小帆旗舰店", ((TextView) row(1).findViewById(R.id.cart_remark)).getText().toString());
		assertEquals("¥10.00", ((TextView) row(1).findViewById(R.id.cart_extra_text)).getText().toString());
	}

	@Test
	public void addTheFirstAddress() throws Exception {
		// Clears the server's addresses so the checkout opens with none and never prices freight.
		server.data.put("Receivers", new JSONArray());
		WeShopOrderCartView v = checkoutWithoutAddress();
		checkoutPage.findViewById(R.id.order_receiver).performClick();
		Intent add = shadowOf(checkoutPage).getNextStartedActivity();
		// With no address, the address row starts action 211 and marks it as the first address.
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).actionType);
		assertTrue(add.getBooleanExtra("IsFirst", false));
		JSONObject added = new JSONObject().put("ID", 7).put("ReceiverName", "李四").put("MobileNumber", "")
				.put("PhoneNumber", "010-1234").put("CityID", 110100).put("Address", "北京市西城区1号");
		// Result 10003 carries the new address back. The receiver line shows the phone number,
		// since the mobile number is empty, and the freight is then priced for it.
		shadowOf(checkoutPage).receiveResult(add, 10003, new Intent().putExtra("ReceiverInfo", new ReceiverInfo(added)));
		assertEquals("收货人： 李四  010-1234", WeShopOrderCartView.getReceiverNameView(v).getText().toString());
		assertEquals("北京市西城区1号", WeShopOrderCartView.getReceiverAddressView(v).getText().toString());
		assertEquals(7, WeShopOrderCartView.getReceiverId(v));
		waitFor(() -> total(v).equals("合计：¥219.00"));
		// with an address, the address row picks among the addresses
		checkoutPage.findViewById(R.id.order_receiver).performClick();
		waitFor(() -> shadowOf(checkoutPage).peekNextStartedActivity() != null);
		// Once an address exists, the same row starts action 210 instead.
		assertEquals(210, ((ActionItem) shadowOf(checkoutPage).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
	}

	/** The checkout of a user without an address: nothing to price the freight for. */
	private WeShopOrderCartView checkoutWithoutAddress() throws Exception {
		openCart();
		cartPage.findViewById(R.id.cart_checkout).performClick();
		checkoutPage = waitForNext(cartPage, BaseActivity.class);
		WeShopOrderCartView v = (WeShopOrderCartView) checkoutPage.contentLayout.getChildAt(0);
		// Waits only for the adapter, because with no address the freight stays zero and
		// checkout() would wait forever.
		waitFor(() -> WeShopOrderCartView.getAdapter(v) != null);
		return v;
	}

	@Test
	public void pickedAddressPricesTheFreightAgain() throws Exception {
		WeShopOrderCartView v = checkout();
		checkoutPage.findViewById(R.id.order_receiver).performClick();
		waitFor(() -> shadowOf(checkoutPage).peekNextStartedActivity() != null);
		Intent pick = shadowOf(checkoutPage).getNextStartedActivity();
		assertEquals(210, ((ActionItem) pick.getSerializableExtra("ActionItem")).actionType);
		// The pick screen receives both stored addresses, and result 10002 returns the second one.
		ReceiverInfoResponse list = (ReceiverInfoResponse) pick.getSerializableExtra("ReceiverInfo");
		assertEquals(2, list.receivers.size());
		shadowOf(checkoutPage).receiveResult(pick, 10002, new Intent().putExtra("ReceiverInfo", (ReceiverInfo) list.receivers.get(1)));
		// For the second address, the first shop's freight becomes ¥25.00 and the second shop does
		// not deliver, so it adds no freight: 178 + 25 + 25 = 228.00.
		waitFor(() -> total(v).equals("合计：¥228.00"));
		assertEquals("¥25.00", ((TextView) row(1).findViewById(R.id.cart_extra_text)).getText().toString());
		assertEquals("该地区不配送", ((TextView) row(3).findViewById(R.id.cart_extra_text)).getText().toString());
	}

	@Test
	public void typedQuantityChangesTheLineAndTheCart() throws Exception {
		WeShopOrderCartView v = checkout();
		((EditText) row(0).findViewById(R.id.cart_quantity)).setText("3");
		assertEquals("合计：¥308.00", total(v));
		assertEquals("¥267.00", ((TextView) row(1).findViewById(R.id.cart_subtotal)).getText().toString());
		waitFor(() -> demo().optJSONArray("Cart").optJSONObject(0).optInt("Num") == 3);
		((EditText) row(0).findViewById(R.id.cart_quantity)).setText("13");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("库存不足：经典帆布包", message());
		// the refused quantity gives way to the one that stands
		assertEquals("3", ((EditText) row(0).findViewById(R.id.cart_quantity)).getText().toString());
		assertEquals("合计：¥308.00", total(v));
	}

	@Test
	public void recycledQuantityFieldChangesOnlyTheLineItShows() throws Exception {
		checkout();
		ListView list = (ListView) checkoutPage.findViewById(R.id.order_list);
		// Binds the notebook at position 2 into the view that showed the bag, the way a list
		// reuses a scrolled-off row. The typed quantity must then change only the notebook's cart
		// entry.
		View notebook = list.getAdapter().getView(2, row(0), list);
		((EditText) notebook.findViewById(R.id.cart_quantity)).setText("3");
		assertEquals(2, ((OrderCartItem) list.getAdapter().getItem(0)).quantity);
		waitFor(() -> demo().optJSONArray("Cart").optJSONObject(1).optInt("Num") == 3);
		assertEquals(2, demo().optJSONArray("Cart").optJSONObject(0).optInt("Num"));
	}

	@Test
	public void sellerCouponLowersTheTotal() throws Exception {
		WeShopOrderCartView v = checkout();
		assertEquals("请选择", ((TextView) row(1).findViewById(R.id.hint_text)).getText().toString());
		row(1).findViewById(R.id.cart_detail_layout).performClick();
		// The coupon dialog's list is the second child of its view; item 0 is the "请选择" choice,
		// and items 1 and 2 are coupons.
		ListView choices = (ListView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(1);
		assertEquals(3, choices.getAdapter().getCount());
		assertEquals("满100.00减10.00", ((TextView) choices.getAdapter().getView(1, null, choices)).getText().toString());
		// Item 1 takes 10.00 off orders of 100.00 or more, so 219 − 10 = 209.00; its hint text and
		// coupon id 1 are kept for the submit.
		choices.performItemClick(null, 1, 1);
		assertEquals("合计：¥209.00", total(v));
		assertEquals("10.00元满减", ((TextView) row(1).findViewById(R.id.hint_text)).getText().toString());
		assertEquals(1, ((Coupon) v.coupons.get(0)).couponId);
	}

	@Test
	public void freeFreightCouponTakesOffTheFreight() throws Exception {
		WeShopOrderCartView v = checkout();
		row(1).findViewById(R.id.cart_detail_layout).performClick();
		((ListView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(1)).performItemClick(null, 2, 2);
		assertEquals("合计：¥209.00", total(v));
	}

	@Test
	public void noteToTheSellerShowsOnItsRow() throws Exception {
		checkout();
		row(3).findViewById(R.id.cart_detail_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(2)).setText("周末送");
		press(AlertDialog.BUTTON_POSITIVE);
		TextView note = (TextView) row(3).findViewById(R.id.cart_note);
		assertEquals(View.VISIBLE, note.getVisibility());
		assertEquals("周末送", note.getText().toString());
	}

	@Test
	public void submitMakesOneOrderPerShopAndOpensPayment() throws Exception {
		checkout();
		row(1).findViewById(R.id.cart_detail_layout).performClick();
		((ListView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(1)).performItemClick(null, 1, 1);
		row(3).findViewById(R.id.cart_detail_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(2)).setText("周末送");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The stub already holds 5 orders, so the two new orders are ids 5 and 6, one for each
		// shop. Their ids go to the pay page as "5,6".
		checkoutPage.findViewById(R.id.order_submit).performClick();
		waitFor(() -> shadowOf(checkoutPage).peekNextStartedActivity() != null);
		Intent pay = shadowOf(checkoutPage).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("5,6", pay.getStringExtra("TIDs"));
		assertEquals("1,2,3,4,5", pay.getStringExtra("PayTypeList"));
		// The checkout page ends with result code 10009 after opening payment.
		assertEquals(10009, shadowOf(checkoutPage).getResultCode());
		JSONObject first = orders().getJSONObject(5), second = orders().getJSONObject(6);
		// The first order records 178.00 with a 10.00 discount; the second records 31.00 and
		// carries the note to the seller.
		assertEquals("178.00", first.getString("Total"));
		assertEquals("10.00", first.getString("Discount"));
		assertEquals("31.00", second.getString("Total"));
		assertEquals("周末送", second.getString("Remark"));
		assertEquals("WaitPay", second.getString("State"));
		// Submitting empties the cart, marks the coupon used and lowers the bag's stock.
		assertEquals(0, demo().getJSONArray("Cart").length());
		assertTrue(server.data.getJSONArray("Coupons").getJSONObject(0).getBoolean("Used"));
		assertEquals(10, server.data.getJSONArray("ShopItems").getJSONObject(0).getJSONArray("Skus").getJSONObject(0).getInt("Stock"));
	}

	/** Picks the second of the addresses that the checkout's address row lists. */
	private void pickSecondAddress() {
		// The address row always starts the picker here, because checkout() is called with an
		// address already stored.
		checkoutPage.findViewById(R.id.order_receiver).performClick();
		waitFor(() -> shadowOf(checkoutPage).peekNextStartedActivity() != null);
		Intent pick = shadowOf(checkoutPage).getNextStartedActivity();
		ReceiverInfoResponse list = (ReceiverInfoResponse) pick.getSerializableExtra("ReceiverInfo");
		shadowOf(checkoutPage).receiveResult(pick, 10002, new Intent().putExtra("ReceiverInfo", (ReceiverInfo) list.receivers.get(1)));
	}

	@Test
	public void orderPlacedAfterAnotherAddressIsListedAndPaidAtTheTotalShown() throws Exception {
		// Puts its own lines in the cart first, so fillCart leaves them and the cart holds these
		// two only.
		demo().getJSONArray("Cart").put(new JSONObject().put("ItemID", 1).put("SkuID", 11).put("Num", 2))
				.put(new JSONObject().put("ItemID", 2).put("Num", 1));
		WeShopOrderCartView v = checkout();
		row(2).findViewById(R.id.cart_detail_layout).performClick();
		((ListView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(1)).performItemClick(null, 2, 2);
		pickSecondAddress();
		// The row 2 coupon and the second address give 262.00, and the order must show that amount
		// in the order list, in its detail page and in the payment stored.
		waitFor(() -> total(v).equals("合计：¥262.00"));
		checkoutPage.findViewById(R.id.order_submit).performClick();
		waitForNext(checkoutPage, WeShopPayActivity.class);
		openFromHome(home, "我的订单");
		BaseActivity ordersPage = waitForNext(home, BaseActivity.class);
		WeShopMyOrderView list = (WeShopMyOrderView) ordersPage.contentLayout.getChildAt(0);
		// Waiting for 5 orders in the list means the new order has been loaded; it is expected at
		// the top.
		waitFor(() -> WeShopMyOrderView.getOrders(list).size() == 5);
		View order = WeShopMyOrderView.getListView(list).getAdapter().getView(0, null, WeShopMyOrderView.getListView(list));
		assertEquals("实付：¥262.00", ((TextView) order.findViewById(R.id.order_price)).getText().toString());
		order.performClick();
		BaseActivity detail = waitForNext(ordersPage, BaseActivity.class);
		ViewGroup page = (ViewGroup) detail.contentLayout.getChildAt(0);
		ListView lines = (ListView) page.getChildAt(0);
		assertEquals(3, lines.getAdapter().getCount());
		assertEquals("¥262.00", ((TextView) lines.getAdapter().getView(2, null, lines).findViewById(R.id.amountTextView)).getText().toString());
		((ViewGroup) page.getChildAt(1)).getChildAt(1).performClick();
		WeShopPayActivity pay = waitForNext(detail, WeShopPayActivity.class);
		ListView channels = (ListView) ((ViewGroup) pay.contentLayout.getChildAt(0)).getChildAt(0);
		channels.getAdapter().getView(0, null, channels).performClick();
		// Choosing the first pay channel records one payment on the server.
		waitFor(() -> server.data.optJSONArray("Payments").length() == 1);
		assertEquals("262.00", server.data.getJSONArray("Payments").getJSONObject(0).getString("Amount"));
	}

	@Test
	public void checkoutLinkOpensTheShop() throws Exception {
		checkout();
		// The order link on the checkout page opens the shop's home page.
		checkoutPage.findViewById(R.id.order_link).performClick();
		BaseActivity shop = waitForNext(checkoutPage, BaseActivity.class);
		assertTrue(shop.contentLayout.getChildAt(0) instanceof WeShopShopHomeView);
	}

	@Test
	public void submitRefusals() throws Exception {
		WeShopOrderCartView v = checkout();
		pickSecondAddress();
		// Waits for the second address's prices so that the submit meets the shop that does not
		// deliver.
		waitFor(() -> total(v).equals("合计：¥228.00"));
		checkoutPage.findViewById(R.id.order_submit).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The refusal names the shop and the reason; OK closes the dialog.
		assertEquals("阿青小铺：该地区不配送", message());
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// A different order identity in the session makes the server treat the next submit as a
		// repeat.
		demo().put("OrderIdentity", "other");
		checkoutPage.findViewById(R.id.order_submit).performClick();
		waitFor(() -> message().equals("订单已提交，请勿重复提交"));
		server.stop();
		checkoutPage.findViewById(R.id.order_submit).performClick();
		// With the server down, the submit fails: the progress dialog closes and no order is
		// added, so there are still 5.
		waitFor(() -> !WeShopOrderCartView.getProgressDialog(v).isShowing());
		assertEquals(5, orders().length());
		// Restarts the server on the same port after this test stopped it.
		server = stubserver.StubServer.start(18080);
	}

	@Test
	public void noAddressNoSubmit() throws Exception {
		server.data.put("Receivers", new JSONArray());
		checkoutWithoutAddress();
		checkoutPage.findViewById(R.id.order_submit).performClick();
		// Without an address, submit stops at once with a message and sends nothing.
		assertEquals("请填写收货地址！", message());
	}

	@Test
	public void emptyCartIsNotCheckedOut() throws Exception {
		openCart();
		// The cart is emptied on the server after the cart page has shown it, so only the checkout
		// page finds it empty.
		demo().put("Cart", new JSONArray());
		cartPage.findViewById(R.id.cart_checkout).performClick();
		checkoutPage = waitForNext(cartPage, BaseActivity.class);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("购物车是空的", message());
	}

	/** Buy now from home: one bag priced. */
	private WeShopOrderSubmitView buyNow() {
		home = startMain("demo-login");
		waitFor(() -> cn.zhui.client3411624.MyApplication.userId == 1);
		openFromHome(home, "立即购买");
		checkoutPage = waitForNext(home, BaseActivity.class);
		return (WeShopOrderSubmitView) checkoutPage.contentLayout.getChildAt(0);
	}

	private static String text(WeShopOrderSubmitView v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void buyNowPricesTheOrder() {
		WeShopOrderSubmitView v = buyNow();
		assertEquals("经典帆布包 米白", text(v, R.id.submit_title));
		assertEquals("数量：1", text(v, R.id.submit_quantity));
		// One bag costs ¥99.00 here, which differs from the 89.00 unit price shown in the cart.
		assertEquals("¥99.00", text(v, R.id.submit_total));
	}

	private void pickQuantity(WeShopOrderSubmitView v, int quantity) {
		v.findViewById(R.id.submit_quantity).performClick();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		// The quantity dialog's content holds one box, whose first child is the range input and
		// second child the confirm button.
		ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
		ViewGroup box = (ViewGroup) content.getChildAt(0);
		MyRange.getInput((MyRange) box.getChildAt(0)).setText(String.valueOf(quantity));
		box.getChildAt(1).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void quantityIsPickedInADialog() {
		WeShopOrderSubmitView v = buyNow();
		pickQuantity(v, 2);
		assertEquals("数量：2", text(v, R.id.submit_quantity));
		// The new quantity is both shown and stored in the order request used when the order is
		// priced again.
		assertEquals(2, WeShopOrderSubmitView.getOrderRequest(v).quantity);
	}

	@Test
	public void couponPricesTheOrderAgain() {
		WeShopOrderSubmitView v = buyNow();
		pickQuantity(v, 2);
		v.findViewById(R.id.submit_coupon).performClick();
		ListView coupons = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals("10.00元代金券", ((TextView) coupons.getAdapter().getView(1, null, coupons)).getText().toString());
		// The coupon list is the dialog's own view; choosing item 1 prices the order again and
		// shows ¥163.00 once the progress dialog has closed.
		coupons.performItemClick(null, 1, 1);
		waitFor(() -> !WeShopOrderSubmitView.getProgressDialog(v).isShowing());
		assertEquals("¥163.00", text(v, R.id.submit_total));
		assertEquals("优惠券：免运费券", text(v, R.id.submit_coupon));
	}

	@Test
	public void orderLinkOpensTheShop() {
		WeShopOrderSubmitView v = buyNow();
		v.findViewById(R.id.submit_link).performClick();
		BaseActivity shop = waitForNext(checkoutPage, BaseActivity.class);
		assertTrue(shop.contentLayout.getChildAt(0) instanceof WeShopShopHomeView);
	}

	@Test
	public void buyNowRefusals() throws Exception {
		WeShopOrderSubmitView v = buyNow();
		// With the bag's stock set to 0, choosing a coupon prices the order again, which the
		// server refuses.
		server.data.getJSONArray("ShopItems").getJSONObject(0).getJSONArray("Skus").getJSONObject(0).put("Stock", 0);
		v.findViewById(R.id.submit_coupon).performClick();
		((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performItemClick(null, 0, 0);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() && message().equals("库存不足"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// After the refusal is dismissed, the total stays at ¥99.00.
		assertEquals("¥99.00", text(v, R.id.submit_total));
		ActionItem soldOut = new ActionItem();
		soldOut.actionType = 230;
		// Launching action 230 for sku 12 directly ends in a stock refusal shown as a toast.
		soldOut.actionParam = "ItemID=1&SkuID=12&BuyCount=1";
		ActionLauncher.launch(home, soldOut, null);
		waitFor(() -> ShadowToast.showedToast("库存不足"));
	}
}
