/*
 * Tests for the logged-in user centre opened from the "个人中心" home item, and for personal centres
 * opened by launching an ActionItem of type 200009. userCentre and personalCentre open the pages
 * and wait for them. personalCentre returns the ActivityController so a test can cycle the page
 * through its lifecycle. Assertions cover texts, badge visibility, started intents and their
 * extras, returned results and the server's JSON data.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.MyCouponActivity;
import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.WeShopPersonalCenterView;
import cn.zhui.client3411624.view.WeShopUserInfoView;

/** The user centre a logged-in user opens from home, and personal centres. */
public class UserCentreTest extends AppBase {
	private main home;

	private BaseActivity userCentre() {
		home = startMain("demo-login");
		MyApplication.isLoggedIn = true;
		// The login flag is set before the item is opened, so the user centre is opened logged in.
		openFromHome(home, "个人中心");
		return waitForNext(home, BaseActivity.class);
	}

	private static WeShopUserInfoView centre(BaseActivity a) {
		return (WeShopUserInfoView) a.contentLayout.getChildAt(0);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A personal centre opened the way an entry opens it, with the controller to bring it back. */
	private ActivityController<BaseActivity> personalCentre(Activity from, String param) {
		// Built the way an entry would build it, so the launched intent matches the app's own.
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = param;
		ActionLauncher.launch(from, item, null);
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		// Robolectric only records started intents, so the personal centre is built from the
		// recorded intent and set up by hand.
		ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity())
				.setup();
		// The loading view turning GONE marks the end of the load.
		waitFor(() -> WeShopPersonalCenterView.getLoadingView(centreOf(page.get())).getVisibility() == View.GONE);
		return page;
	}

	private static WeShopPersonalCenterView centreOf(BaseActivity a) {
		return (WeShopPersonalCenterView) a.contentLayout.getChildAt(0);
	}

	@Test
	public void userCentreWithOrderCounters() {
		BaseActivity a = userCentre();
		assertEquals("demo", text(a, R.id.uc_name));
		assertEquals("会员日全场九折", text(a, R.id.uc_header_title));
		// Name and header title are read before the load ends; the badges only after.
		waitFor(() -> WeShopUserInfoView.getLoadingView(centre(a)).getVisibility() == View.GONE);
		assertEquals("2", text(a, R.id.uc_badge_pay));
		assertEquals("1", text(a, R.id.uc_badge_receive));
		// The ship badge is hidden while the receive badge, with count 1, shows.
		assertEquals(View.GONE, a.findViewById(R.id.uc_badge_ship).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.uc_badge_receive).getVisibility());
	}

	@Test
	public void userCentreRefusedOrFailed() {
		home = startMain("demo-login");
		MyApplication.isLoggedIn = true;
		// Replaces the login string so the request no longer carries the session's login; a
		// refusal toast is expected.
		UrlHelper.loginStr = "gone";
		ActionItem item = new ActionItem();
		item.actionType = 260;
		ActionLauncher.launch(home, item, null);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		server.stop();
		// Cleared so the wait sees a new toast rather than the refusal.
		ShadowToast.reset();
		ActionLauncher.launch(home, item, null);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(home.getString(R.string.tx_data_load_error), ShadowToast.getTextOfLatestToast());
		// Neither the refused nor the failed launch starts an activity.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void settingsAndLeavingWithThem() {
		BaseActivity a = userCentre();
		a.findViewById(R.id.uc_settings).performClick();
		Intent options = shadowOf(a).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
		// The default passed is the opposite of the expected value, so each check only passes if
		// the extra is set explicitly.
		assertTrue(options.getBooleanExtra("isFromUserInfo", false));
		assertFalse(options.getBooleanExtra("HideAccount", true));
		// the account menu (login, register, password, name) is among the settings
		OptionListTest.tap(Robolectric.buildActivity(OptionListActivity.class, options).setup().get(), "账号管理");
		// Handing back request code 10099 with isFromUserInfo finishes the user centre.
		shadowOf(a).receiveResult(options, 10099, new Intent().putExtra("isFromUserInfo", true));
		assertTrue(a.isFinishing());
	}

	@Test
	public void entriesOpenTheirActions() {
		BaseActivity a = userCentre();
		((android.view.ViewGroup) a.findViewById(R.id.uc_groups)).getChildAt(0).performClick();
		// The first group entry opens the action with id 100.
		assertEquals(100, waitForNext(a, BaseActivity.class).actionItem.actionId);
		a.findViewById(R.id.uc_entry_coupon).performClick();
		next(a, MyCouponActivity.class);
		// The coupon entry records action type 271 on the centre.
		assertEquals(271, WeShopUserInfoView.getActionType(centre(a)));
	}

	@Test
	public void newAvatarAfterOwnPage() throws Exception {
		BaseActivity a = userCentre();
		a.findViewById(R.id.uc_entry_home).performClick();
		BaseActivity own = waitForNext(a, BaseActivity.class);
		assertEquals("demo", text(own, R.id.pc_name));
		// The avatar is changed on the server while the own page is open.
		server.data.getJSONArray("Users").getJSONObject(0).put("AvatarUrl", "/img/avatar-new.png");
		// Returning RESULT_OK through the for-result intent makes the centre reload the user; the
		// wait checks the new avatar URL.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		waitFor(() -> WeShopUserInfoView.getUserInfo(centre(a)).avatarUrl.equals("/img/avatar-new.png"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.uc_header_layout).getVisibility());
	}

	@Test
	public void personalCentreEntries() throws Exception {
		ActivityController<BaseActivity> page = personalCentre(startMain("demo-login"), "");
		BaseActivity a = page.get();
		assertEquals("粉丝 0", text(a, R.id.pc_balance));
		ListView list = (ListView) a.findViewById(R.id.pc_list);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		// The second row's second cell is INVISIBLE, not GONE, so it keeps its space.
		assertEquals(View.INVISIBLE, row.findViewById(R.id.pc_row2).getVisibility());
		row.findViewById(R.id.pc_row1).performClick();
		assertEquals(102, waitForNext(a, BaseActivity.class).actionItem.actionId);
		// Removing Items entry 2 and cycling the page through pause, stop, restart, start and
		// resume must reload the list from 2 rows to 1.
		server.data.getJSONObject("PersonalCentre").getJSONArray("Items").remove(2);
		page.pause().stop().restart().start().resume();
		waitFor(() -> ((ListView) a.findViewById(R.id.pc_list)).getAdapter().getCount() == 1);
	}

	@Test
	public void followAUser() throws Exception {
		// User 2 starts with one follower; following raises it to 2 and changes the status label.
		BaseActivity a = personalCentre(startMain("demo-login"), "&hpUid=2").get();
		assertEquals("xiaomei", text(a, R.id.pc_name));
		assertEquals("粉丝 1", text(a, R.id.pc_balance));
		a.findViewById(R.id.pc_status).performClick();
		waitFor(() -> WeShopPersonalCenterView.getState(centreOf(a)).followed);
		assertEquals("粉丝 2", text(a, R.id.pc_balance));
		assertEquals(a.getString(R.string.pc_followed), text(a, R.id.pc_status));
		// The new follow is stored second in Follows with follower 1, and the page keeps the same
		// record.
		JSONObject follow = server.data.getJSONArray("Follows").getJSONObject(1);
		assertEquals(1, follow.getInt("FollowerID"));
		assertEquals(follow.toString(), WeShopPersonalCenterView.getState(centreOf(a)).followRecord.toString());
	}
}
