/*
 * Covers the options list reached from the last cell of the home grid when the home's LayoutStyle
 * is 1. open sets that style and the HideAccount flag, removes the notice so no notice dialog is
 * shown, then takes the next OptionListActivity; tap finds a row by its title text and clicks it.
 * Tests check the row count and icons, the accounts row being left out, and what the settings,
 * update check, accounts, logout, about, clear cache and exit rows do, including refused and
 * unreachable server replies.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.LocalSettingsActivity;
import cn.zhui.client3411624.ManageAccountActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

/** The options list opened from home's options cell, and what its rows do. */
public class OptionListTest extends AppBase {

	/** The options list, from the last cell of a home whose style shows it (and no notice). */
	OptionListActivity open(boolean hideAccount) throws Exception {
		// Without the notice, the latest dialog read by dialog() is the one opened by a row, not
		// the home notice.
		server.data.getJSONObject("Home").put("LayoutStyle", 1).put("HideAccount", hideAccount).remove("Notice");
		main m = startMain("demo-login");
		GridView grid = (GridView) m.findViewById(R.id.actionslist);
		// The options cell is the last cell, at count minus one.
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
		return next(m, OptionListActivity.class);
	}

	/** Taps the row titled title. */
	static void tap(OptionListActivity a, String title) {
		ListView list = a.listView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			// Rows are matched by their shown title because positions shift when the accounts row
			// is hidden.
			if (((TextView) row.findViewById(R.id.item_title)).getText().toString().equals(title)) {
				row.performClick();
				return;
			}
		}
		fail("no row " + title);
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void homeOptionsCellOpensTheList() throws Exception {
		OptionListActivity a = open(false);
		assertEquals(7, a.listView.getAdapter().getCount());
		android.view.View row = a.listView.getAdapter().getView(2, null, a.listView);
		assertEquals("检查更新", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
		assertNotNull(((android.widget.ImageView) row.findViewById(R.id.item_icon)).getDrawable());
	}

	@Test
	public void hiddenAccountsLeaveTheirRowOut() throws Exception {
		OptionListActivity a = open(true);
		// Hiding accounts leaves six rows and none has item id 5, the id the accounts row uses.
		assertEquals(6, a.listView.getAdapter().getCount());
		for (int i = 0; i < 6; i++)
			assertNotEquals(5, a.listView.getAdapter().getItemId(i));
	}

	@Test
	public void settingsRowOpensLocalSettings() throws Exception {
		OptionListActivity a = open(false);
		tap(a, "本地设置");
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateCheckShowsTheLatestRelease() throws Exception {
		OptionListActivity a = open(false);
		tap(a, "检查更新");
		waitFor(() -> dialog() != null && dialog().isShowing());
		String message = shadowOf(dialog()).getMessage().toString();
		// The message starts with the current version, the latest version and the change notes;
		// accepting opens the download link with ACTION_VIEW.
		assertTrue(message, message.startsWith("当前版本：1.0\n最新版本：1.1\n更新内容：修复已知问题"));
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent download = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1:18080/download/client.apk", download.getDataString());
	}

	@Test
	public void updateCheckRefusedOrUnreachable() throws Exception {
		OptionListActivity a = open(false);
		// With no Update entry the server reports no newer version; with the server down the toast
		// starts with the connection failure prefix and the loading dialog is closed.
		server.data.remove("Update");
		tap(a, "检查更新");
		waitFor(() -> "暂无新版本".equals(ShadowToast.getTextOfLatestToast()));
		server.stop();
		tap(a, "检查更新");
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("连接失败："));
		assertFalse(OptionListActivity.getLoadingDialog(a).isShowing());
		server = stubserver.StubServer.start(18080);
	}

	@Test
	public void accountsRowOpensTheAccountList() throws Exception {
		OptionListActivity a = open(false);
		tap(a, "账号管理");
		// The accounts row asks first; accepting opens the account list with isExtends set.
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent accounts = shadowOf(a).getNextStartedActivity();
		assertEquals(ManageAccountActivity.class.getName(), accounts.getComponent().getClassName());
		assertTrue(accounts.getBooleanExtra("isExtends", false));
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		OptionListActivity a = open(false);
		// Setting the flag first makes its clearing observable; a logout finishes with result code
		// 10099, removes the server session and shows a toast.
		MyApplication.isLoggedIn = true;
		tap(a, "注销账号");
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(a::isFinishing);
		assertEquals(10099, shadowOf(a).getResultCode());
		assertFalse(MyApplication.isLoggedIn);
		assertFalse(server.sessions.containsKey("demo-login"));
		assertEquals("已注销", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutRefusedOrUnreachable() throws Exception {
		OptionListActivity a = open(false);
		// An empty login makes the server refuse the logout; toasts are reset so the second wait
		// sees a fresh one, and the unreachable case gives the same toast, closes the loading
		// dialog and keeps the page open.
		UrlHelper.loginStr = "";
		tap(a, "注销账号");
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> "注销失败".equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
		server.stop();
		tap(a, "注销账号");
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> "注销失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(OptionListActivity.getLoadingDialog(a).isShowing());
		assertFalse(a.isFinishing());
		server = stubserver.StubServer.start(18080);
	}

	@Test
	public void aboutClearCacheAndExitRows() throws Exception {
		OptionListActivity a = open(false);
		tap(a, "关于");
		assertEquals("当前版本：1.0", shadowOf(dialog()).getMessage().toString());
		// About shows the current version, clearing the cache deletes a file placed in the cache
		// directory, and exit finishes the page.
		File cached = new File(a.getCacheDir(), "page.tmp");
		cached.createNewFile();
		tap(a, "清除缓存");
		assertFalse(cached.exists());
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		tap(a, "退出程序");
		assertTrue(a.isFinishing());
	}
}
