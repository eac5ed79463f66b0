/*
 * Drives the account activities end to end against the server inherited from AppBase. Each outcome
 * is checked through the server's data and sessions and the app's "login" preferences. menu opens
 * the account menu with a preset login string, and fromMenu clicks one of its rows and returns the
 * activity that click starts, so most tests begin from the same menu.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import cn.zhui.client3411624.ChangePasswordActivity;
import cn.zhui.client3411624.ChangeUsernameActivity;
import cn.zhui.client3411624.LoginActivity;
import cn.zhui.client3411624.ManageAccountActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.RegActivity;
import cn.zhui.client3411624.UserInfoActivity;

/** Account screens: the account menu, login, register, change password and name, logout. */
public class AccountTest extends AppBase {

	private ManageAccountActivity menu() {
		// Setting loginStr before the activity is built makes the menu start as if signed in with
		// a known string. logInWithNameAndPassword later checks that this string was replaced.
		UrlHelper.loginStr = "demo-login";
		return Robolectric.buildActivity(ManageAccountActivity.class, new Intent().putExtra("isExtends", true)).setup().get();
	}

	private <T extends Activity> T fromMenu(int row, Class<T> type) {
		ManageAccountActivity m = menu();
		// With a null view, row serves as both position and id. Rows 0 to 3 open rename, change
		// password, login and user info, as accountMenuOpensEachTask checks.
		m.listView.performItemClick(null, row, row);
		return next(m, type);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static SharedPreferences login() {
		return MyApplication.appContext.getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	/**
	 * Reads a user record straight from the server's data. Index 0 is the account named demo with
	 * password 123456 that the tests sign in as and change.
	 */
	private JSONObject user(int index) throws Exception {
		return server.data.getJSONArray("Users").getJSONObject(index);
	}

	@Test
	public void accountMenuOpensEachTask() {
		ManageAccountActivity m = menu();
		assertEquals(4, m.listView.getAdapter().getCount());
		// dark text on the white page
		assertEquals(0xFF333333, ((android.widget.TextView) m.listView.getAdapter().getView(0, null, m.listView)).getCurrentTextColor());
		Class[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		for (int row = 0; row < 4; row++) {
			m.listView.performItemClick(null, row, row);
			Intent intent = shadowOf(m).getNextStartedActivity();
			assertEquals(screens[row].getName(), intent.getComponent().getClassName());
			assertTrue(intent.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void logInWithNameAndPassword() {
		LoginActivity a = fromMenu(2, LoginActivity.class);
		type(a, R.id.login_username_edittext, "demo");
		type(a, R.id.login_password_et, "123456");
		a.findViewById(R.id.login_logon).performClick();
		waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(MyApplication.isLoggedIn);
		// The server issues a new login string, so it must differ from the preset one and be
		// stored both in memory and in preferences. The session it keys is user ID 1.
		assertNotEquals("demo-login", UrlHelper.loginStr);
		assertEquals(UrlHelper.loginStr, login().getString("loginstr", ""));
		assertEquals("demo", login().getString("username", ""));
		assertEquals(1, server.sessions.get(UrlHelper.loginStr).optInt("ID"));
	}

	@Test
	public void loginRefusedEmptyOrFailed() {
		LoginActivity a = fromMenu(2, LoginActivity.class);
		type(a, R.id.login_username_edittext, "demo");
		a.findViewById(R.id.login_logon).performClick();
		// With the password still empty no toast appears after idling, so nothing was refused or
		// reported.
		idleFor(1);
		assertNull(ShadowToast.getLatestToast());
		type(a, R.id.login_password_et, "wrong");
		a.findViewById(R.id.login_logon).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		assertFalse(MyApplication.isLoggedIn);
		// Stopping the server makes the next attempt fail as a request, which shows the generic
		// load-error string rather than a server message. The toast is reset first so waitFor sees
		// only the new one.
		server.stop();
		ShadowToast.reset();
		a.findViewById(R.id.login_logon).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(a.getString(R.string.tx_data_load_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerAnAccount() throws Exception {
		RegActivity a = Robolectric.buildActivity(RegActivity.class).setup().get();
		type(a, R.id.acount, "newbie");
		type(a, R.id.password, "pw1");
		// The first submit carries a confirmation that differs from the password and is refused
		// with a toast. The second submit, with matching passwords, finishes the activity.
		type(a, R.id.password_confirm, "pw2");
		type(a, R.id.mobile, "13700000000");
		a.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		type(a, R.id.password_confirm, "pw1");
		a.findViewById(R.id.btn_submit).performClick();
		waitFor(a::isFinishing);
		// The new account is the last entry of Users, and the session under the new login string
		// is that same record, so registering also signs in.
		JSONObject created = user(server.data.getJSONArray("Users").length() - 1);
		assertEquals("newbie", created.getString("UserName"));
		assertEquals("13700000000", created.getString("Phone"));
		assertEquals(created, server.sessions.get(UrlHelper.loginStr));
		assertEquals("newbie", login().getString("username", ""));
		assertTrue(MyApplication.isLoggedIn);
	}

	@Test
	public void changePassword() throws Exception {
		ChangePasswordActivity a = fromMenu(1, ChangePasswordActivity.class);
		// A wrong old password is refused and the screen stays open. The correct one then finishes
		// it and the server stores "abc".
		type(a, R.id.changepwd_old_pwd_edittext, "bad");
		type(a, R.id.changepwd_new_pwd_edittext, "abc");
		a.findViewById(R.id.changepwd_change_btn).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		type(a, R.id.changepwd_old_pwd_edittext, "123456");
		a.findViewById(R.id.changepwd_change_btn).performClick();
		waitFor(a::isFinishing);
		assertEquals("abc", user(0).getString("Password"));
	}

	@Test
	public void changeUserName() throws Exception {
		ChangeUsernameActivity a = fromMenu(0, ChangeUsernameActivity.class);
		type(a, R.id.changeun_old_un_edittext, "demo");
		// "xiaomei" is already taken in the server's data, so this rename is refused. "demo2" then
		// succeeds and is written both to the server and to preferences.
		type(a, R.id.changeun_new_un_edittext, "xiaomei");
		a.findViewById(R.id.changeun_change_btn).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());
		type(a, R.id.changeun_new_un_edittext, "demo2");
		a.findViewById(R.id.changeun_change_btn).performClick();
		waitFor(a::isFinishing);
		assertEquals("demo2", user(0).getString("UserName"));
		assertEquals("demo2", login().getString("username", ""));
	}

	@Test
	public void logOut() {
		// Seeds a signed-in state: login string and user name in "login", TSID and haveSend in the
		// default preferences, and the in-memory flag.
		login().edit().putString("loginstr", "demo-login").putString("username", "demo").commit();
		MyApplication.appContext.getSharedPreferences("cn.zhui.client3411624_preferences", Context.MODE_PRIVATE).edit().putString("TSID", "t1")
				.putBoolean("haveSend", true).commit();
		MyApplication.isLoggedIn = true;
		UserInfoActivity a = fromMenu(3, UserInfoActivity.class);
		a.findViewById(R.id.userinfo_logout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog and leaves the screen open. The positive one
		// logs out, finishes with result code 1 and clears every seeded value.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !dialog.isShowing());
		assertFalse(a.isFinishing());
		a.findViewById(R.id.userinfo_logout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(a::isFinishing);
		assertEquals(1, shadowOf(a).getResultCode());
		assertEquals("", UrlHelper.loginStr);
		assertFalse(MyApplication.isLoggedIn);
		assertEquals("", login().getString("loginstr", "x"));
		assertEquals("", login().getString("username", "x"));
		SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("cn.zhui.client3411624_preferences", Context.MODE_PRIVATE);
		// The defaults "x" and true make these checks fail if the keys were removed rather than
		// set to "" and false.
		assertEquals("", prefs.getString("TSID", "x"));
		assertFalse(prefs.getBoolean("haveSend", true));
	}

	/**
	 * Without a signed-in state the same button's dialog offers registration and login. Neutral
	 * finishes and opens RegActivity with isExtends set, and positive opens LoginActivity.
	 */
	@Test
	public void withoutAccountOffersLoginAndRegister() {
		UserInfoActivity a = fromMenu(3, UserInfoActivity.class);
		a.findViewById(R.id.userinfo_logout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		waitFor(a::isFinishing);
		assertTrue(next(a, RegActivity.class).getIntent().getBooleanExtra("isExtends", false));
		a = fromMenu(3, UserInfoActivity.class);
		a.findViewById(R.id.userinfo_logout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForNext(a, LoginActivity.class);
	}
}
