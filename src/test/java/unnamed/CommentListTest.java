/*
 * Tests a product's comment and review lists, opened from the product page's nav entries, against
 * the stub server, whose "WsComments" array stores every comment. list(nav, signedIn) starts the
 * main activity, sets the signed-in flag, opens the product page and then the chosen list, and
 * waits for its adapter. The helpers read counts and rows from the MyListView and the last stored
 * comment. The tests cover paging, load and refresh failures, posting, replying, liking, removing
 * and the switch between all comments and the user's own.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.MyListView;
import cn.zhui.client3411624.main;

/** A product's comments and reviews, opened from the product page's nav entries. */
public class CommentListTest extends AppBase {
	/**
	 * Set by list(nav, signedIn); each list under test is started from this page.
	 */
	private BaseActivity product;

	/** The list of nav entry nav (wsd_nav1: comments, wsd_nav2: reviews), loaded. */
	BaseActivity list(int nav, boolean signedIn) {
		main m = startMain("demo-login");
		// Set after the main activity starts, so the flag seen by the product and list pages is
		// the one chosen by the test.
		MyApplication.isLoggedIn = signedIn;
		product = ShopProductTest.product(m);
		product.findViewById(nav).performClick();
		BaseActivity a = next(product, BaseActivity.class);
		// The adapter is set only after the first load, so waiting for it ensures count and row
		// see loaded data.
		waitFor(() -> list(a).getAdapter() != null);
		return a;
	}

	static MyListView list(BaseActivity a) {
		return (MyListView) a.findViewById(R.id.wscl_list);
	}

	static int count(BaseActivity a) {
		return list(a).getAdapter().getCount();
	}

	/** A row bound to comment i. */
	static View row(BaseActivity a, int i) {
		return list(a).getAdapter().getView(i, null, list(a));
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String dialogMessage() {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static JSONObject lastStored(AppBase t) throws Exception {
		JSONArray stored = t.server.data.getJSONArray("WsComments");
		// The newest stored comment is the last element of the server's array.
		return stored.getJSONObject(stored.length() - 1);
	}

	@Test
	public void pagesLoadAsTheListIsScrolled() throws Exception {
		// 30 more comments for target 3 join the 2 already shown. The first page holds 20, newest
		// first, so "评论29" is on top.
		for (int i = 0; i < 30; i++)
			server.data.getJSONArray("WsComments").put(new JSONObject().put("ID", 10 + i).put("TargetID", 3).put("UserID", 2)
					.put("Content", "评论" + i).put("Date", "2026-02-01").put("Images", new JSONArray()).put("LikedBy", new JSONArray()));
		BaseActivity a = list(R.id.wsd_nav1, false);
		assertEquals(20, count(a));
		assertEquals("评论29", text(row(a, 0), R.id.comment_content));
		assertFalse(list(a).allLoaded);
		// Selecting row 19, the last of the first page, loads the rest: 2 + 30 = 32 rows, after
		// which the list reports all loaded.
		list(a).setSelection(19);
		waitFor(() -> count(a) == 32);
		assertTrue(list(a).allLoaded);
	}

	@Test
	public void failedLoadsShowTheirMessage() {
		main m = startMain("demo-login");
		ActionItem item = new ActionItem();
		item.actionType = 107;
		item.actionParam = "&Type=0&ShopID=1&TargetID=9";
		// Action 107 with TargetID 9 names a product the server does not have, so building the
		// started activity shows "商品不存在".
		ActionLauncher.launch(m, item, null);
		Intent intent = shadowOf(m).getNextStartedActivity();
		Robolectric.buildActivity(BaseActivity.class, intent).setup();
		assertEquals("商品不存在", dialogMessage());
		server.stop();
		// Clears the recorded dialogs so the next message read comes from the second attempt. With
		// the server down it reports the connection refusal and sets no adapter.
		ShadowAlertDialog.reset();
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertTrue(dialogMessage().contains("refused"));
		assertNull(list(a).getAdapter());
	}

	@Test
	public void refusedRefreshShowsItsMessage() throws Exception {
		BaseActivity a = list(R.id.wsd_nav1, true);
		// the product is taken off the shop meanwhile
		server.data.getJSONArray("WsItems").remove(0);
		a.findViewById(R.id.wscl_refresh).performClick();
		assertEquals("商品不存在", dialogMessage());
		server.stop();
		ShadowAlertDialog.reset();
		a.findViewById(R.id.wscl_refresh).performClick();
		assertTrue(dialogMessage().contains("refused"));
		assertEquals(2, count(a));
	}

	@Test
	public void retryAfterAFailedLoadShowsTheComments() throws Exception {
		BaseActivity product = ShopProductTest.product(startMain("demo-login"));
		// The server is down before the list opens, so the first load fails. Clicking the empty
		// view after the restart loads the comments and closes the progress dialog.
		server.stop();
		product.findViewById(R.id.wsd_nav1).performClick();
		BaseActivity a = next(product, BaseActivity.class);
		assertTrue(dialogMessage().contains("refused"));
		server = stubserver.StubServer.start(18080);
		a.findViewById(R.id.wscl_empty).performClick();
		waitFor(() -> list(a).getAdapter() != null);
		assertEquals("有没有XXL？", text(row(a, 0), R.id.comment_content));
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void reviewPostedOnReviewScreenReloadsTheList() throws Exception {
		BaseActivity a = list(R.id.wsd_nav2, true);
		assertEquals(2, count(a));
		// The review list hides the input row; reviews are written on their own screen, started in
		// comment mode.
		assertEquals(View.GONE, a.findViewById(R.id.wscl_input_row).getVisibility());
		a.findViewById(R.id.wscl_review).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		assertTrue(((ActionItem) started.getSerializableExtra("ActionItem")).commentMode);
		BaseActivity review = Robolectric.buildActivity(BaseActivity.class, started).setup().get();
		((EditText) review.findViewById(R.id.wse_content)).setText("不错");
		review.findViewById(R.id.wse_submit).performClick();
		waitFor(review::isFinishing);
		// The review screen finishes with result 222; handing that result back reloads the list,
		// so the new review is on top of 3 rows.
		assertEquals(222, shadowOf(review).getResultCode());
		shadowOf(a).receiveResult(started, 222, null);
		waitFor(() -> count(a) == 3);
		assertEquals("不错", text(row(a, 0), R.id.comment_content));
	}

	@Test
	public void refreshIconSwitchesBetweenAllAndOwn() throws Exception {
		BaseActivity a = list(R.id.wsd_nav1, true);
		ImageView icon = (ImageView) a.findViewById(R.id.wscl_refresh);
		icon.performClick();
		// the rows and the icon change on the UI thread, after the loading thread
		waitFor(() -> count(a) == 1 && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.refresh_all);
		assertEquals("demo", text(row(a, 0), R.id.comment_nickname));
		icon.performClick();
		waitFor(() -> count(a) == 2 && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.refresh_self);
		// Without that server entry, switching to own finds nothing: a toast says so, and the 2
		// rows shown stay.
		server.data.getJSONArray("WsComments").remove(1);
		icon.performClick();
		waitFor(() -> ShadowToast.showedToast("暂无评论"));
		assertEquals(2, count(a));
	}

	@Test
	public void commentIsPostedOnTop() throws Exception {
		BaseActivity a = list(R.id.wsd_nav1, true);
		EditText input = (EditText) a.findViewById(R.id.wscl_input);
		a.findViewById(R.id.wscl_send).performClick();
		// An empty input is refused before anything is sent.
		assertEquals("请输入内容", dialogMessage());
		input.setText("新评论");
		a.findViewById(R.id.wscl_send).performClick();
		// A posted comment goes to the top, clears the input and is stored last on the server.
		waitFor(() -> count(a) == 3);
		assertEquals("新评论", text(row(a, 0), R.id.comment_content));
		assertEquals("", input.getText().toString());
		assertEquals("新评论", lastStored(this).getString("Content"));
	}

	@Test
	public void replyAddressesTheAuthor() throws Exception {
		BaseActivity a = list(R.id.wsd_nav1, true);
		row(a, 1).findViewById(R.id.comment_reply).performClick();
		EditText input = (EditText) a.findViewById(R.id.wscl_input);
		// Reply fills the input with an @-prefix for the author of row 1; the stored comment
		// records reply id 1 and replied user 2.
		assertEquals("@xiaomei:", input.getText().toString());
		input.append("你好");
		a.findViewById(R.id.wscl_send).performClick();
		waitFor(() -> count(a) == 3);
		assertEquals(1, lastStored(this).getInt("ReplyID"));
		assertEquals(2, lastStored(this).getInt("ReplyUID"));
	}

	@Test
	public void reviewIsLikedOnce() {
		BaseActivity a = list(R.id.wsd_nav2, true);
		// Uses the row on screen rather than a fresh binding, so the like count updated in place
		// can be read back.
		View row = list(a).getChildAt(0);
		assertEquals("赞 0", text(row, R.id.comment_approval_text));
		row.findViewById(R.id.comment_approval_row).performClick();
		waitFor(() -> ShadowToast.showedToast("点赞成功"));
		assertEquals("赞 1", text(row, R.id.comment_approval_text));
		row.findViewById(R.id.comment_approval_row).performClick();
		// A second like is refused by a toast and leaves the count at 1.
		waitFor(() -> ShadowToast.showedToast("已经赞过了"));
		assertEquals("赞 1", text(row, R.id.comment_approval_text));
	}

	@Test
	public void likeNeedsLogin() {
		BaseActivity a = list(R.id.wsd_nav2, false);
		row(a, 0).findViewById(R.id.comment_approval_row).performClick();
		// Without sign-in, a like starts action 200001 instead of sending the like, and no dialog
		// is left showing.
		assertEquals(200001, ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
				&& org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void ownCommentIsRemoved() throws Exception {
		BaseActivity a = list(R.id.wsd_nav1, true);
		// The action on row 1 is hidden because that comment belongs to another user; row 0 is the
		// user's own.
		assertEquals(View.GONE, list(a).getChildAt(1).findViewById(R.id.comment_action).getVisibility());
		list(a).getChildAt(0).findViewById(R.id.comment_action).performClick();
		waitFor(() -> count(a) == 1);
		// Removing the own comment leaves 3 stored comments, with id 1 now first.
		assertEquals(1, server.data.getJSONArray("WsComments").getJSONObject(0).getInt("ID"));
		assertEquals(3, server.data.getJSONArray("WsComments").length());
	}

	@Test
	public void ownCommentScrolledAwayIsRemoved() throws Exception {
		// 15 more comments by user 1 make 17 rows. One is removed, and the list is then scrolled;
		// the count must end at 16 with 18 comments stored.
		for (int i = 0; i < 15; i++)
			server.data.getJSONArray("WsComments").put(new JSONObject().put("ID", 10 + i).put("TargetID", 3).put("UserID", 1)
					.put("Content", "评论" + i).put("Date", "2026-02-01").put("Images", new JSONArray()).put("LikedBy", new JSONArray()));
		BaseActivity a = list(R.id.wsd_nav1, true);
		list(a).getChildAt(0).findViewById(R.id.comment_action).performClick();
		list(a).setSelection(16);
		waitFor(() -> count(a) == 16);
		assertEquals(18, server.data.getJSONArray("WsComments").length());
	}

	@Test
	public void removeRefusalIsShown() throws Exception {
		BaseActivity a = list(R.id.wsd_nav1, true);
		// The comment is deleted on the server first, so the removal is refused with "评论不存在" and
		// the 2 rows stay.
		server.data.getJSONArray("WsComments").remove(1);
		list(a).getChildAt(0).findViewById(R.id.comment_action).performClick();
		assertEquals("评论不存在", dialogMessage());
		assertEquals(2, count(a));
	}

	@Test
	public void authorOpensProfile() {
		BaseActivity a = list(R.id.wsd_nav1, true);
		row(a, 1).findViewById(R.id.comment_avatar).performClick();
		// The avatar opens a page whose action parameter carries the author's user id, 2.
		assertEquals("&hpUid=2", waitForNext(a, BaseActivity.class).actionItem.actionParam);
	}
}
