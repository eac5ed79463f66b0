/*
 * Runs the bill-payment list against the server's Bills and Payments data. Two payment classes,
 * SecurePayer and Initialize, have static flags that decide the outcome. Each test opens the list
 * from home and picks row 0 (secure payer) or row 1 (the payment plugin). It then checks the
 * alert, toast, result code or stored payment that follows.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.ListView;

import com.alipay.android.app.SecurePayer;
import com.hxcr.umspay.activity.Initialize;

import cn.zhui.client3411624.PaylistActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

/** Paying a bill from home through channel 1 (secure payer) or 2 (payment plugin). */
public class PayTest extends AppBase {

	/**
	 * The flags are static and shared by all tests, so they are reset after each one; otherwise a
	 * paid or installed state would carry into the next test.
	 */
	@After
	public void notPaidAgain() {
		SecurePayer.paid = false;
		Initialize.installed = false;
		Initialize.paid = false;
	}

	private PaylistActivity open() {
		main m = startMain("demo-login");
		openFromHome(m, "支付账单");
		return next(m, PaylistActivity.class);
	}

	private static void pick(PaylistActivity a, int row) {
		// The bill list is the first child of the content layout, and the picked row is built
		// afresh from its adapter.
		ListView list = (ListView) a.contentLayout.getChildAt(0);
		list.getAdapter().getView(row, null, list).performClick();
	}

	private static void waitForAlert(String message) {
		// String.valueOf turns a missing message into the text "null" instead of throwing, so
		// polling continues until the exact message appears.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	private JSONArray payments() {
		// optJSONArray gives null rather than throwing when no Payments array exists.
		return server.data.optJSONArray("Payments");
	}

	@Test
	public void securePayerCancels() throws Exception {
		PaylistActivity a = open();
		pick(a, 0);
		// With paid false, the secure payer cancels. The list stays open, and exactly one payment,
		// for bill B1, is stored as unpaid.
		waitForAlert("已取消支付");
		assertFalse(a.isFinishing());
		assertEquals(1, payments().length());
		assertEquals("B1", payments().getJSONObject(0).getString("Bill"));
		assertFalse(payments().getJSONObject(0).getBoolean("Paid"));
	}

	@Test
	public void paidBySecurePayer() {
		SecurePayer.paid = true;
		PaylistActivity a = open();
		pick(a, 0);
		waitFor(a::isFinishing);
		// A paid secure payment finishes the list with the success code from its payResultCodes.
		assertEquals(a.payResultCodes.success, shadowOf(a).getResultCode());
	}

	@Test
	public void pluginMissing() {
		PaylistActivity a = open();
		// With the plugin not installed, a payment of type 2 is still stored and the looperror
		// alert shows; its positive button finishes the list.
		pick(a, 1);
		waitForAlert(a.getString(R.string.looperror));
		assertEquals(2, payments().optJSONObject(0).optInt("PayType"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(a::isFinishing);
	}

	private Intent payByPlugin(PaylistActivity a) {
		// Installs the plugin and checks it is launched with the stored trade number as its xml
		// extra. It then runs the plugin and hands the plugin's result code and intent back to the
		// list.
		Initialize.installed = true;
		pick(a, 1);
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Initialize.class.getName(), intent.getComponent().getClassName());
		Initialize plugin = Robolectric.buildActivity(Initialize.class, intent).setup().get();
		assertEquals(payments().optJSONObject(0).optString("TradeNo"), intent.getStringExtra("xml"));
		shadowOf(a).receiveResult(intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
		return intent;
	}

	@Test
	public void leavePaymentReportingSuccess() {
		Initialize.paid = true;
		PaylistActivity a = open();
		payByPlugin(a);
		waitForAlert(a.getString(R.string.pay_success));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void pluginAnswersNotPaid() {
		PaylistActivity a = open();
		payByPlugin(a);
		// Without Initialize.paid, the returned result gives a not-paid toast and the list stays
		// open.
		assertEquals(a.getString(R.string.pay_not_paid), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}

	@Test
	public void refusedOrUnreachableBillSaysWhy() throws Exception {
		PaylistActivity a = open();
		// Removing bill B1 makes the server refuse it with a reason toast. A stopped server gives
		// the connect-failed toast. In both cases the latest dialog is no longer showing.
		server.data.getJSONObject("Bills").remove("B1");
		pick(a, 1);
		waitFor(() -> "没有这个账单".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		server.stop();
		pick(a, 1);
		waitFor(() -> a.getString(R.string.connect_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(a.isFinishing());
		// A new server on port 18080 is assigned to the shared field once the stopped one has
		// served its purpose.
		server = stubserver.StubServer.start(18080);
	}

	@Test
	public void nothingWithoutNetworkOrBill() throws Exception {
		PaylistActivity a = open();
		// With no active network, neither pick stores a payment. The latest dialog is a
		// ProgressDialog, and the list stays open.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		pick(a, 0);
		idleFor(2);
		server.data.getJSONObject("Bills").remove("B1");
		pick(a, 1);
		idleFor(2);
		assertEquals(0, payments().length());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
		assertFalse(a.isFinishing());
	}
}
