/*
 * Opens the user centre from home without logging in, which lands on the phone login view. Tests
 * drive its send-code and submit buttons against the server's PhoneCodes map and sessions. They
 * seed and read that map directly: a sent code is stored under the phone number and removed once
 * used to log in.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.widget.GridView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.ActionView;
import cn.zhui.client3411624.view.WeShopLoginView;

/** The phone login page a login-required home item opens when nobody is logged in. */
public class PhoneLoginTest extends AppBase {
	/**
	 * Set fresh before each test by openLoginPage, together with the login view inside it.
	 */
	private BaseActivity page;
	private WeShopLoginView view;

	@Before
	public void openLoginPage() {
		main m = startMain("demo-login");
		openFromHome(m, "个人中心");
		page = next(m, BaseActivity.class);
		view = (WeShopLoginView) page.contentLayout.getChildAt(0);
	}

	private org.json.JSONObject codes() {
		return server.data.optJSONObject("PhoneCodes");
	}

	private void send(String phone) {
		WeShopLoginView.getPhoneInput(view).setText(phone);
		page.findViewById(R.id.weshop_login_getcode).performClick();
	}

	private void logIn(String code) {
		WeShopLoginView.getPhoneInput(view).setText("13800000000");
		WeShopLoginView.getCodeInput(view).setText(code);
		page.findViewById(R.id.weshop_login_submit).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
	}

	@Test
	public void sendCodeCountsDown() {
		// A sent code has six characters, and the send button turns disabled with a 60-second
		// countdown text.
		send("13800000000");
		waitFor(() -> codes().has("13800000000"));
		assertEquals(6, codes().optString("13800000000").length());
		waitFor(() -> WeShopLoginView.getSendCodeButton(view).getText().toString().equals("60秒后重发"));
		assertFalse(WeShopLoginView.getSendCodeButton(view).isEnabled());
	}

	@Test
	public void sendCodeChecksThePhone() {
		// An empty number and a ten-digit number fail locally with toasts. An eleven-character
		// number with a letter passes that check and is refused in an alert, and no code is stored
		// in any of these cases.
		send("");
		assertEquals(page.getString(R.string.err_login_16), ShadowToast.getTextOfLatestToast());
		send("1380000000");
		assertEquals(page.getString(R.string.err_login_17), ShadowToast.getTextOfLatestToast());
		send("1380000000x");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("手机号格式不正确", dialogMessage());
		assertEquals(0, codes().length());
	}

	private static String dialogMessage() {
		return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void logInWithPhoneCode() throws Exception {
		// The code is placed in the server map directly, so the send step is not needed.
		codes().put("13800000000", "246810");
		logIn("246810");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(page.isFinishing());
		assertTrue(MyApplication.isLoggedIn);
		// The new login string names a server session for user 1, and the used code is removed.
		assertEquals(1, server.sessions.get(UrlHelper.loginStr).getInt("ID"));
		assertFalse(codes().has("13800000000"));
	}

	@Test
	public void wrongCodeIsRefused() throws Exception {
		codes().put("13800000000", "246810");
		logIn("111111");
		// A wrong code keeps the page open, the logged-out flag and the demo login string.
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(page.isFinishing());
		assertFalse(MyApplication.isLoggedIn);
		assertEquals("demo-login", UrlHelper.loginStr);
	}

	@Test
	public void partnerLinks() {
		// Link 2 is refused with an app-not-bound toast. Link 1 opens an action page whose
		// response title is checked.
		page.findViewById(R.id.weshop_login_link2).performClick();
		assertEquals(page.getString(R.string.msg_app_is_not_bound), ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.weshop_login_link1).performClick();
		BaseActivity partner = waitForNext(page, BaseActivity.class);
		assertEquals("合作应用", ActionView.getResponse((ActionView) partner.contentLayout.getChildAt(0)).title);
	}
}
