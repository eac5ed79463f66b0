/*
 * Checks module pages opened from home menu entries 2 and 3: the HTML module is shown in a web
 * view loaded as data against the server base address, and the native module is drawn as blocks by
 * a ModulePageLayout. Both are reloaded through the refresh bar that is the module view's first
 * child. Failure cases cover a module the server no longer lists, which shows a dialog with a
 * retry item, an unreachable server, which offers retry and close buttons, and an unknown module
 * id launched directly, which is refused with a toast.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.component.ModulePageLayout;
import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.ModulePageView;

/** Module pages opened from the home menu: HTML and native, refreshed, retried, and their links. */
public class ModulePageTest extends AppBase {

	/** The module page of menu entry index (2: HTML, 3: native). */
	ModulePageView openModule(int index) {
		main m = startMain("demo-login");
		ShellMenuTest.tapMenuEntry(m, index);
		BaseActivity page = waitForNext(m, BaseActivity.class);
		// The page's first content child is the module view.
		return (ModulePageView) page.contentLayout.getChildAt(0);
	}

	@Test
	public void htmlModuleShowsItsPage() {
		ModulePageView v = openModule(2);
		WebView web = ModulePageView.getWebView(v);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, ModulePageView.getContentLayout(v).getVisibility());
		// The HTML arrives as data with the server as base address, so its relative links resolve
		// against the server.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("关于我们"));
		assertEquals("http://127.0.0.1:18080", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
	}

	@Test
	public void mailMapAndPhoneLinksGoToOtherApps() {
		ModulePageView v = openModule(2);
		BaseActivity page = ModulePageView.getActivity(v);
		WebView web = ModulePageView.getWebView(v);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Each of these schemes is handed to another app as ACTION_VIEW with the link unchanged;
		// each intent is consumed so the next pass sees its own.
		for (String link : new String[] { "mailto:service@example.com", "geo:23.13,113.26", "tel:4008001234" }) {
			assertTrue(client.shouldOverrideUrlLoading(web, link));
			Intent intent = shadowOf(page).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(link, intent.getDataString());
		}
		// a web address loads in the page itself; a group link opens the group's first item
		assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/html/notice.html"));
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		BaseActivity form = waitForNext(page, BaseActivity.class);
		assertEquals("意见反馈", form.actionItem.title);
	}

	@Test
	public void nativeModuleShowsItsBlocksAndRefreshes() throws Exception {
		ModulePageView v = openModule(3);
		assertEquals(View.GONE, ModulePageView.getWebView(v).getVisibility());
		// the background picture is laid over the background colour
		waitFor(() -> ModulePageView.getContentLayout(v).getBackground() instanceof BitmapDrawable);
		ModulePageLayout layout = ModulePageView.getModuleRenderer(v);
		assertEquals(3, layout.getChildCount());
		// a grid item opens its action
		AdapterView grid = (AdapterView) ((android.view.ViewGroup) layout.getChildAt(0)).getChildAt(0);
		grid.performItemClick(null, 1, 1);
		assertEquals("帮助", waitForNext(ModulePageView.getActivity(v), BaseActivity.class).actionItem.title);
		// the server's page changes; the refresh bar shows the new one
		server.data.getJSONArray("Modules").getJSONObject(1).getJSONArray("Blocks").remove(1);
		TextView bar = (TextView) v.getChildAt(0);
		bar.performClick();
		waitFor(() -> layout.getChildCount() == 2);
		assertEquals("点击刷新", bar.getText().toString());
	}

	@Test
	public void selectKeepsWhetherItsFirstChoiceIsChosen() {
		ModulePageView v = openModule(3);
		ModulePageLayout layout = ModulePageView.getModuleRenderer(v);
		// The third block is a two-choice spinner; the stored state for the first choice is true
		// at start, false once choice 1 is picked and true again for choice 0.
		Spinner select = (Spinner) layout.getChildAt(2);
		assertEquals(2, select.getAdapter().getCount());
		assertEquals(Boolean.TRUE, ModulePageLayout.getSelectedStates(layout).get(0));
		select.getOnItemSelectedListener().onItemSelected(select, null, 1, 1);
		assertEquals(Boolean.FALSE, ModulePageLayout.getSelectedStates(layout).get(0));
		select.getOnItemSelectedListener().onItemSelected(select, null, 0, 0);
		assertEquals(Boolean.TRUE, ModulePageLayout.getSelectedStates(layout).get(0));
	}

	@Test
	public void refusedReloadListsRetryAndRetryShowsThePage() throws Exception {
		ModulePageView v = openModule(3);
		JSONArray modules = server.data.getJSONArray("Modules");
		JSONObject module = modules.getJSONObject(1);
		// Dropping the module from the server list makes the reload refused: the dialog title
		// carries the message, item 0 is retry, and loading is already cleared.
		modules.remove(1);
		v.getChildAt(0).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog failure = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("没有这个模块", failure.getTitle().toString());
		assertEquals("重试", failure.getItems()[0].toString());
		assertFalse(ModulePageView.isLoading(v));
		modules.put(module);
		// The module comes back with one block fewer, so a layout with two children shows that the
		// retry succeeded.
		module.getJSONArray("Blocks").remove(0);
		failure.clickOnItem(0);
		waitFor(() -> ModulePageView.getModuleRenderer(v).getChildCount() == 2);
	}

	@Test
	public void failedReloadOffersRetryAndClose() {
		ModulePageView v = openModule(3);
		server.stop();
		v.getChildAt(0).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("重试", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The negative button closes the page; the idle second lets the finish go through.
		error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idleFor(1);
		assertTrue(ModulePageView.getActivity(v).isFinishing());
	}

	@Test
	public void unknownModuleIsRefused() {
		main m = startMain("demo-login");
		ActionItem item = new ActionItem();
		// Action type 20 with module id 99 is refused with a toast and starts no activity.
		item.actionType = 20;
		item.moduleId = 99;
		ActionLauncher.launch(m, item, null);
		waitFor(() -> ShadowToast.showedToast("没有这个模块"));
		assertNull(shadowOf(m).getNextStartedActivity());
	}
}
