/*
 * Pays orders opened from home entries through WeShopPayActivity, whose rows offer five channels.
 * It then checks the done page, messages to the seller and order disputes against the stub
 * server's Orders, Payments and Submissions data. openPay does not let main run the pay screen: it
 * takes the intent main started and builds the activity with a controller kept in payPage. Tests
 * use that controller to replay pause through resume, as on coming back from a web payment.
 * SecurePayer and Initialize are steered by static flags, which notPaidAgain clears after each
 * test so a payment cannot carry over.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.SecurePayer;
import com.hxcr.umspay.activity.Initialize;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.PhoneGap;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopArgueActivity;
import cn.zhui.client3411624.WeShopPayActivity;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.ActionView;

/** Paying an order from home by its five channels, the done page after it, and disputes. */
public class ShopPayTest extends AppBase {
	private main home;
	/**
	 * Kept so tests can drive the pay screen's lifecycle, such as a return from a page it started.
	 */
	private ActivityController<WeShopPayActivity> payPage;

	@After
	public void notPaidAgain() {
		SecurePayer.paid = false;
		Initialize.installed = Initialize.paid = false;
	}

	private WeShopPayActivity openPay(String title) {
		home = startMain("demo-login");
		waitFor(() -> cn.zhui.client3411624.MyApplication.userId == 1);
		openFromHome(home, title);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// setup takes the activity built from main's intent through create to resume.
		payPage = Robolectric.buildActivity(WeShopPayActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		return payPage.get();
	}

	/** Taps the row of channel type (the order offers 1 to 5, in that order). */
	private static void pick(WeShopPayActivity a, int type) {
		// The channel list is the first child of the content's first child; row type - 1 holds
		// channel type, so type 3 is row 2.
		ListView list = (ListView) ((ViewGroup) a.contentLayout.getChildAt(0)).getChildAt(0);
		list.getAdapter().getView(type - 1, null, list).performClick();
	}

	private static String message() {
		// String.valueOf turns a missing message into the text null rather than throwing.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	private JSONObject order(int id) throws Exception {
		// Returns the order with that ID from the stub data, or null when none matches.
		JSONArray orders = server.data.getJSONArray("Orders");
		for (int i = 0; i < orders.length(); i++)
			if (orders.getJSONObject(i).getInt("ID") == id)
				return orders.getJSONObject(i);
		return null;
	}

	private JSONObject payment(int index) throws Exception {
		return server.data.getJSONArray("Payments").getJSONObject(index);
	}

	private static Intent waitForStart(Activity a) {
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	private static BaseActivity donePage(Activity a) {
		Intent done = waitForStart(a);
		// The started intent must carry action type 200003 before the done page is built from it.
		assertEquals(200003, ((ActionItem) done.getSerializableExtra("ActionItem")).actionType);
		return Robolectric.buildActivity(BaseActivity.class, done).setup().get();
	}

	@Test
	public void payScreenOffersTheOrdersChannels() {
		WeShopPayActivity a = openPay("待付款订单");
		assertEquals(1, WeShopPayActivity.getTid(a));
		assertEquals(5, a.payItems.size());
		ListView list = (ListView) ((ViewGroup) a.contentLayout.getChildAt(0)).getChildAt(0);
		assertEquals("支付宝网页支付", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.infoText)).getText().toString());
	}

	@Test
	public void securePayerPaysAndTheDonePageOpens() throws Exception {
		WeShopPayActivity a = openPay("待付款订单");
		// With SecurePayer.paid false the first try is cancelled; after the flag is set, the same
		// row pays.
		pick(a, 1);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("已取消支付", message());
		SecurePayer.paid = true;
		pick(a, 1);
		waitFor(a::isFinishing);
		// A successful payment finishes with result code 60235, and the second recorded payment,
		// index 1, carries trade number P2.
		assertEquals(60235, shadowOf(a).getResultCode());
		BaseActivity done = donePage(a);
		assertEquals("购买成功", ((TextView) done.findViewById(R.id.finish_text)).getText().toString());
		assertEquals("P2", payment(1).getString("TradeNo"));
		assertEquals("WaitPay", order(1).getString("State"));
	}

	@Test
	public void pluginMissingOffersRetry() throws Exception {
		WeShopPayActivity a = openPay("待付款订单");
		// Channel 2 with the UnionPay plugin not installed asks to retry. OK makes a second
		// payment, index 1 of type 2, and the dialog returns, which Cancel then shuts.
		pick(a, 2);
		waitFor(() -> message().equals(a.getString(R.string.query_retry)));
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> server.data.optJSONArray("Payments").length() == 2 && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(2, payment(1).getInt("PayType"));
	}

	/** The UnionPay plugin started for channel 2 answers the pay screen. */
	private static void pluginAnswers(WeShopPayActivity a) {
		pick(a, 2);
		Intent started = waitForStart(a);
		// Builds the plugin activity from the started intent and hands its result back to the pay
		// screen, as the system would on return.
		Initialize plugin = Robolectric.buildActivity(Initialize.class, started).setup().get();
		shadowOf(a).receiveResult(started, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
	}

	@Test
	public void unionPayPluginAnswerIsTaken() {
		Initialize.installed = true;
		WeShopPayActivity a = openPay("待付款订单");
		pluginAnswers(a);
		// With Initialize.paid false the answer counts as unpaid: a toast is shown and the screen
		// stays open.
		assertTrue(ShadowToast.showedToast("未完成支付"));
		assertFalse(a.isFinishing());
		Initialize.paid = true;
		pluginAnswers(a);
		assertEquals(60235, shadowOf(a).getResultCode());
		assertTrue(donePage(a).getIntent().getBooleanExtra("buyok", false));
	}

	@Test
	public void webPaymentOpensItsPage() {
		WeShopPayActivity a = openPay("待付款订单");
		pick(a, 4);
		Intent web = waitForStart(a);
		assertEquals(PhoneGap.class.getName(), web.getComponent().getClassName());
		// The web page URL carries the payment's trade number, P1 for this test's first payment.
		assertEquals("http://127.0.0.1:18080/html/webpay.html?TradeNo=P1", web.getStringExtra("url"));
		assertTrue(WeShopPayActivity.isPaying(a));
		// While the pay screen waits in its paying state, its progress dialog is shut.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void webPaymentIsCheckedOnTheWayBack() throws Exception {
		WeShopPayActivity a = openPay("待付款订单");
		pick(a, 3);
		waitForStart(a);
		// Replaying pause through resume stands for coming back from the web page, which brings up
		// the pay check question.
		payPage.pause().stop().restart().start().resume();
		assertEquals(a.getString(R.string.pay_check_ask), message());
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> ShadowToast.showedToast("未完成支付"));
		assertFalse(a.isFinishing());
		// Marking the first payment paid in the stub data makes the next check succeed, and the
		// order moves to WaitShip.
		payment(0).put("Paid", true);
		payPage.pause().stop().restart().start().resume();
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(a::isFinishing);
		// This path finishes with result code 1, unlike 60235 from the plugin channels.
		assertEquals(1, shadowOf(a).getResultCode());
		assertTrue(donePage(a).getIntent().getBooleanExtra("buyok", false));
		assertEquals("WaitShip", order(1).getString("State"));
	}

	@Test
	public void aCheckThatFailsIsTold() throws Exception {
		WeShopPayActivity a = openPay("待付款订单");
		pick(a, 3);
		waitForStart(a);
		// With the server stopped the check fails, and it is told as not paid while the screen
		// stays open.
		server.stop();
		payPage.pause().stop().restart().start().resume();
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> ShadowToast.showedToast(a.getString(R.string.pay_not_paid)));
		assertFalse(a.isFinishing());
		server = stubserver.StubServer.start(18080);
	}

	@Test
	public void umsPluginStartsAfterAWebPayment() {
		WeShopPayActivity a = openPay("待付款订单");
		pick(a, 5);
		// Channel 5 first shows the UMS notice; Cancel dismisses it without starting anything.
		assertEquals(a.getString(R.string.umspay_notice), message());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		pick(a, 3);
		waitForStart(a);
		pick(a, 5);
		Intent plugin = waitForStart(a);
		assertEquals(Initialize.class.getName(), plugin.getComponent().getClassName());
		// The xml extra joins three fields with bars, the second being trade number P2 from the
		// web payment made just before.
		assertEquals("898110000000001|P2|89.00", plugin.getStringExtra("xml"));
		assertEquals("0", plugin.getStringExtra("istest"));
	}

	@Test
	public void pluginIsDownloadedFromTheServerAndInstalled() {
		WeShopPayActivity a = openPay("待付款订单");
		pick(a, 5);
		press(AlertDialog.BUTTON_POSITIVE);
		Intent install = waitForStart(a);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Accepting the notice downloads the plugin; the install intent points at a file of 32 *
		// 1024 = 32768 bytes, and progress ends at 100.
		assertEquals(32 * 1024, new File(install.getData().getPath()).length());
		ProgressDialog progress = WeShopPayActivity.getProgressDialog(a);
		assertEquals(100, progress.getProgress());
	}

	@Test
	public void leavingPaymentOpensTheDonePageUnpaid() {
		WeShopPayActivity a = openPay("待付款订单");
		// Back asks to confirm leaving; OK finishes with code 1, and the done page opens in its
		// unpaid form with no contact button.
		a.onBackPressed();
		assertEquals(a.getString(R.string.pay_exit_confirm), message());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
		assertEquals(1, shadowOf(a).getResultCode());
		BaseActivity done = donePage(a);
		assertEquals("订单已提交，尚未付款", ((TextView) done.findViewById(R.id.finish_text)).getText().toString());
		assertEquals(View.GONE, done.findViewById(R.id.finish_contact).getVisibility());
		// The done page's orders button opens a page holding WeShopMyOrderView, and its home
		// button returns to main with CLEAR_TOP and SINGLE_TOP.
		done.findViewById(R.id.finish_orders).performClick();
		assertTrue(waitForNext(done, BaseActivity.class).contentLayout.getChildAt(0) instanceof cn.zhui.client3411624.view.WeShopMyOrderView);
		done.findViewById(R.id.finish_home).performClick();
		Intent main = shadowOf(done).getNextStartedActivity();
		assertEquals(cn.zhui.client3411624.main.class.getName(), main.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
	}

	@Test
	public void messageToTheSellerFromTheDonePage() throws Exception {
		WeShopPayActivity a = openPay("付款给卖家");
		assertEquals(2, WeShopPayActivity.getToUid(a));
		((ViewGroup) a.contentLayout.getChildAt(0)).getChildAt(1).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		BaseActivity done = donePage(a);
		done.findViewById(R.id.finish_contact).performClick();
		BaseActivity form = waitForNext(done, BaseActivity.class);
		ActionView view = (ActionView) form.contentLayout.getChildAt(0);
		waitFor(() -> ActionView.isLoaded(view));
		((EditText) ((FieldHolder) ActionView.getFieldHolders(view).get(0)).view).setText("请尽快发货");
		find(ActionView.getContentLayout(view), "发送").performClick();
		waitFor(() -> server.data.optJSONArray("Submissions").length() > 0);
		JSONObject message = server.data.getJSONArray("Submissions").getJSONObject(0);
		assertEquals(240, message.getInt("ActionID"));
		assertEquals("2", message.getString("SourceID"));
		assertEquals("请尽快发货", message.getJSONObject("Values").getString("Msg"));
	}

	@Test
	public void refusedPaymentIsTold() throws Exception {
		// With order 1 set to WaitShip before opening, a new payment is refused with a toast and
		// the progress dialog shut.
		order(1).put("State", "WaitShip");
		WeShopPayActivity a = openPay("待付款订单");
		pick(a, 3);
		waitFor(() -> ShadowToast.showedToast("没有待付款的订单"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// With the server stopped, channel 4 fails to connect, which the connect_failed toast
		// reports.
		server.stop();
		pick(a, 4);
		waitFor(() -> ShadowToast.showedToast(a.getString(R.string.connect_failed)));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		server = stubserver.StubServer.start(18080);
	}

	private WeShopArgueActivity openDispute() {
		home = startMain("demo-login");
		waitFor(() -> cn.zhui.client3411624.MyApplication.userId == 1);
		openFromHome(home, "订单维权");
		return waitForNext(home, WeShopArgueActivity.class);
	}

	@Test
	public void disputeIsFiled() throws Exception {
		WeShopArgueActivity a = openDispute();
		WeShopArgueActivity.getMessageInput(a).setText("收到的包破了");
		a.findViewById(R.id.argue_submit).performClick();
		waitFor(a::isFinishing);
		// A filed dispute finishes with 60235, and the stub server stores the text on order 3 and
		// moves that order to Refund.
		assertEquals(60235, shadowOf(a).getResultCode());
		assertEquals("收到的包破了", order(3).getString("Argue"));
		assertEquals("Refund", order(3).getString("State"));
	}

	@Test
	public void disputeScreenCloses() {
		WeShopArgueActivity a = openDispute();
		a.findViewById(R.id.argue_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void disputeRefusalsAndFailure() throws Exception {
		WeShopArgueActivity a = openDispute();
		// An empty message is refused with a toast. With the server down, the progress dialog
		// closes and connect_failed is shown, while the screen stays open.
		a.findViewById(R.id.argue_submit).performClick();
		waitFor(() -> ShadowToast.showedToast("请填写维权内容"));
		assertFalse(a.isFinishing());
		server.stop();
		WeShopArgueActivity.getMessageInput(a).setText("收到的包破了");
		a.findViewById(R.id.argue_submit).performClick();
		waitFor(() -> !WeShopArgueActivity.getProgressDialog(a).isShowing());
		waitFor(() -> ShadowToast.showedToast(a.getString(R.string.connect_failed)));
		assertFalse(a.isFinishing());
		// Restarts the stub server so later tests find it on port 18080.
		server = stubserver.StubServer.start(18080);
	}
}
