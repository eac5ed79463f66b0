/*
 * Checks the coupon list activity against the stub server's Coupons array. The open method sets a
 * login, starts MyCouponActivity and waits until the list's wrapped adapter exists. The list
 * adapter is a HeaderViewListAdapter with one header, so coupon i sits at list position i + 1 and
 * the footer follows the last row. Tests change server.data before or after open, then check rows,
 * dialogs, toasts and what the app wrote back to the server data.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyCouponActivity;
import cn.zhui.client3411624.R;

/** The coupon list: pages, redeeming a code, a coupon's action, use, detail, accept and reject. */
public class CouponTest extends AppBase {
	private ActivityController<MyCouponActivity> controller;

	private MyCouponActivity open() {
		// The list loads for the logged-in user, so the login string must be set before setup.
		UrlHelper.loginStr = "demo-login";
		controller = Robolectric.buildActivity(MyCouponActivity.class).setup();
		MyCouponActivity a = controller.get();
		waitFor(() -> adapter(a) != null);
		return a;
	}

	private static CouponListAdapter adapter(MyCouponActivity a) {
		HeaderViewListAdapter list = (HeaderViewListAdapter) MyCouponActivity.getListView(a).getAdapter();
		// Returns null until the list has an adapter, which open waits on.
		return list == null ? null : (CouponListAdapter) list.getWrappedAdapter();
	}

	private static View row(MyCouponActivity a, int index) {
		// Passing a null convertView makes the adapter build a new row on every call.
		return adapter(a).getView(index, null, MyCouponActivity.getListView(a));
	}

	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.title)).getText().toString();
	}

	private JSONArray coupons() {
		return server.data.optJSONArray("Coupons");
	}

	private static Dialog redeemDialog(MyCouponActivity a, String key) {
		((ViewGroup) a.contentLayout.getChildAt(0)).getChildAt(0).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_dialog_key)).setText(key);
		dialog.findViewById(R.id.coupon_dialog_ok).performClick();
		return dialog;
	}

	@Test
	public void listsOwnAndOfferedCoupons() {
		MyCouponActivity a = open();
		// The stub data gives five rows, with the offered coupon last. The used coupon at index 3
		// has no use button and shows an unlimited date.
		assertEquals(5, adapter(a).getCount());
		assertEquals("满100减10", title(row(a, 0)));
		assertEquals("好友赠送的礼券", title(row(a, 4)));
		assertNotNull(row(a, 0).findViewById(R.id.coupon_use_btn));
		View used = row(a, 3);
		assertNull(used.findViewById(R.id.coupon_use_btn));
		assertEquals("有效期：不限", ((TextView) used.findViewById(R.id.coupon_date)).getText().toString());
		assertFalse(MyCouponActivity.getListView(a).hasMore);
	}

	@Test
	public void loadsTheNextPage() throws Exception {
		// Adding 21 coupons for user 1 makes 26 in all. The first page holds 21 rows and sets
		// hasMore, and position 22 is the footer after the header and those 21 rows. Clicking the
		// footer loads the remaining 5 and hides it.
		for (int i = 0; i < 21; i++)
			coupons().put(new JSONObject().put("ID", 200 + i).put("UserID", 1).put("Type", 1).put("Title", "券" + i));
		MyCouponActivity a = open();
		assertEquals(21, adapter(a).getCount());
		assertTrue(MyCouponActivity.getListView(a).hasMore);
		View footer = MyCouponActivity.getListView(a).getAdapter().getView(22, null, MyCouponActivity.getListView(a));
		assertEquals(View.VISIBLE, footer.getVisibility());
		footer.performClick();
		waitFor(() -> adapter(a).getCount() == 26);
		assertFalse(MyCouponActivity.getListView(a).hasMore);
		assertEquals(View.GONE, footer.getVisibility());
	}

	@Test
	public void offeredCouponsAloneHaveNoMorePages() {
		// Removing the first four leaves only the offered coupon, so with one row the footer at
		// position 2 stays hidden.
		for (int i = 0; i < 4; i++)
			coupons().remove(0);
		MyCouponActivity a = open();
		assertEquals(1, adapter(a).getCount());
		assertFalse(MyCouponActivity.getListView(a).hasMore);
		assertEquals(View.GONE, MyCouponActivity.getListView(a).getAdapter().getView(2, null, MyCouponActivity.getListView(a)).getVisibility());
	}

	@Test
	public void recycledRowShowsItsOwnCoupon() {
		MyCouponActivity a = open();
		View row = row(a, 2);
		// getView reuses the row it is given, and binding coupon 1 into it must clear the value
		// text that coupon 2 had set.
		assertSame(row, adapter(a).getView(0, row, MyCouponActivity.getListView(a)));
		TextView value = (TextView) row.findViewById(R.id.value_text);
		assertEquals(View.VISIBLE, value.getVisibility());
		assertEquals("全场通用", value.getText().toString());
		adapter(a).getView(1, row, MyCouponActivity.getListView(a));
		assertEquals("免运费券", title(row));
		assertEquals("", value.getText().toString());
	}

	@Test
	public void reloadsWhenComingBack() throws Exception {
		MyCouponActivity a = open();
		// A coupon added after open shows up only after the activity restarts and resumes.
		coupons().put(new JSONObject().put("ID", 300).put("UserID", 1).put("Type", 3).put("Title", "新券"));
		controller.pause().stop().restart().start().resume();
		waitFor(() -> adapter(a).getCount() == 6);
	}

	@Test
	public void rowOpensItsAction() {
		MyCouponActivity a = open();
		// List position 1 is coupon 0, just after the header, and its action opens a page with
		// action 102.
		MyCouponActivity.getListView(a).performItemClick(null, 1, 1);
		BaseActivity help = waitForNext(a, BaseActivity.class);
		assertEquals(102, help.actionItem.actionId);
	}

	@Test
	public void useOpensWhereTheCouponApplies() {
		MyCouponActivity a = open();
		// Coupon 1's use button only shows a toast about using it when ordering, while coupon 0's
		// button opens its action page.
		row(a, 1).findViewById(R.id.coupon_use_btn).performClick();
		assertEquals(a.getString(R.string.coupon_use_at_order), ShadowToast.getTextOfLatestToast());
		row(a, 0).findViewById(R.id.coupon_use_btn).performClick();
		assertEquals(102, waitForNext(a, BaseActivity.class).actionItem.actionId);
	}

	@Test
	public void detailShowsTheCoupon() {
		MyCouponActivity a = open();
		// The detail dialog shows the title and the date range, and for this coupon the negative
		// button is not shown.
		row(a, 2).findViewById(R.id.coupon_detail_btn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("玫瑰礼券", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("2026-02-01-2026-02-14"));
		assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
	}

	@Test
	public void redeemACode() throws Exception {
		MyCouponActivity a = open();
		Dialog dialog = redeemDialog(a, "WELCOME10");
		// Confirming closes the key dialog, and a result dialog then shows the received coupon.
		// Its ok button reloads the list to 6 rows; the server gave the coupon to user 1 and
		// marked the code used.
		assertFalse(dialog.isShowing());
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_text) != null
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_text)).getText().toString()
						.equals("已领取：新人10元券"));
		assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_ok).performClick();
		waitFor(() -> adapter(a).getCount() == 6);
		assertEquals(1, coupons().getJSONObject(5).getInt("UserID"));
		assertTrue(server.data.getJSONObject("CouponCodes").getJSONObject("WELCOME10").getBoolean("Used"));
	}

	@Test
	public void redeemRefusedOrEmpty() throws Exception {
		MyCouponActivity a = open();
		// An empty key closes the dialog without a request, so no progress dialog is created. An
		// unknown code shows the server's message as a toast and adds no coupon.
		Dialog dialog = redeemDialog(a, "");
		assertFalse(dialog.isShowing());
		assertNull(MyCouponActivity.getProgressDialog(a));
		redeemDialog(a, "NOPE");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
		assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
		assertEquals(5, coupons().length());
		// With the server stopped, the connect failure toast appears and the progress dialog is
		// hidden. The server is started again so that server refers to a running stub.
		server.stop();
		redeemDialog(a, "WELCOME10");
		waitFor(() -> a.getString(R.string.connect_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
		server = stubserver.StubServer.start(18080);
	}

	/**
	 * Opens the offered coupon's detail and presses the given button. It then waits for 5 rows
	 * after an accept or 4 after a reject, with logId 0 on the last row.
	 */
	private void answerOffer(int button) {
		MyCouponActivity a = open();
		row(a, 4).findViewById(R.id.coupon_detail_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		waitFor(() -> adapter(a).getCount() == (button == AlertDialog.BUTTON_POSITIVE ? 5 : 4)
				&& ((CouponItem) adapter(a).getItem(adapter(a).getCount() - 1)).logId == 0);
	}

	@Test
	public void acceptAnOfferedCoupon() throws Exception {
		answerOffer(AlertDialog.BUTTON_POSITIVE);
		// Accepting removes LogID from that coupon in the server data.
		assertFalse(coupons().getJSONObject(4).has("LogID"));
	}

	@Test
	public void rejectAnOfferedCoupon() {
		answerOffer(AlertDialog.BUTTON_NEGATIVE);
		// Rejecting deletes the offered coupon from the server data.
		assertEquals(4, coupons().length());
	}
}
