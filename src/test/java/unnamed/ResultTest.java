/*
 * Drives ActionLauncher.showMessage from the main activity and checks how a server result is
 * shown. A status with no body gives a toast, while one carrying an action list opens
 * AlertDialogActivity for its first action. showResult builds that status, discards what main
 * started while opening, and returns the dialog activity. Each test then presses a button or sends
 * Back and checks the result code, the started intent or whether the activity finishes.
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

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.component.AlertDialogActivity;
import cn.zhui.client3411624.main;

/** A server result shown by ActionLauncher: a toast, or the dialog activity of its first action. */
public class ResultTest extends AppBase {

	/**
	 * Builds a status whose only action has ZID 1, ActionID 102 and the given UIControl, so each
	 * test can tie a button's behaviour to that one value.
	 */
	private AlertDialogActivity showResult(boolean success, int uiControl) throws Exception {
		main m = startMain("demo-login");
		JSONObject status = new JSONObject().put("Success", success).put("Message", "已完成").put("Actions",
				new JSONArray().put(new JSONObject().put("Title", "帮助").put("ZID", 1).put("ActionID", 102).put("UIControl", uiControl)));
		// Drops the activity main started on opening, so the next started activity peeked below is
		// the dialog activity.
		shadowOf(m).getNextStartedActivity();
		ActionLauncher.showMessage(m, "已完成", new ApiResponse(status));
		waitFor(() -> shadowOf(m).peekNextStartedActivityForResult() != null);
		return next(m, AlertDialogActivity.class);
	}

	@Test
	public void messageWithoutActionsIsAToast() {
		main m = startMain("demo-login");
		ActionLauncher.showMessage(m, "已保存", new ApiResponse(null));
		waitFor(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void okSetsResultOfUiControl() throws Exception {
		AlertDialogActivity dialog = showResult(true, 2);
		assertEquals("帮助", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		// With UIControl 2 the positive button hands 2 back as the result code.
		assertEquals(2, shadowOf(dialog).getResultCode());
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void okReturnsHome() throws Exception {
		AlertDialogActivity dialog = showResult(true, 8);
		press(AlertDialog.BUTTON_POSITIVE);
		Intent home = shadowOf(dialog).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		assertTrue(home.getBooleanExtra("RELOAD", false));
	}

	@Test
	public void failedResultOpensItsAction() throws Exception {
		// A failed status sends OK to the action itself, so the opened page carries ActionID 102
		// from the status built in showResult.
		AlertDialogActivity dialog = showResult(false, 0);
		press(AlertDialog.BUTTON_POSITIVE);
		BaseActivity page = waitForNext(dialog, BaseActivity.class);
		assertEquals(102, page.actionItem.actionId);
	}

	@Test
	public void backClosesTheDialogActivity() throws Exception {
		AlertDialogActivity dialog = showResult(true, 1);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		alert.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(dialog.isFinishing());
	}
}
