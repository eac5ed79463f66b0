/*
 * Reads a status, a UI control value and an action item from the intent and shows the item's title
 * in a dialog with one OK button. The static getters let the OK and key listeners act on those
 * values.
 */
package cn.zhui.client3411624.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client3411624.R;
import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.DismissOnBackListener;

/** A server result's follow-up action as a dialog; its button acts on the result. */
public class AlertDialogActivity extends Activity {
	private boolean status;
	private int uiControl;
	private ActionItem actionItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Status defaults to false and UIControl to 0 when the intent lacks them.
		status = getIntent().getBooleanExtra("Status", false);
		uiControl = getIntent().getIntExtra("UIControl", 0);
		// The ActionItem extra must be present, because its title is read right away.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		new AlertDialog.Builder(this).setTitle(R.string.prompt_caption_hint).setMessage(actionItem.title)
				.setPositiveButton(R.string.simple_ok, new AlertDialogClickListener(this))
				.setOnKeyListener(new DismissOnBackListener(this)).show();
	}

	public static boolean getStatus(AlertDialogActivity a) {
		return a.status;
	}

	public static int getUIControl(AlertDialogActivity a) {
		return a.uiControl;
	}

	public static ActionItem getActionItem(AlertDialogActivity a) {
		return a.actionItem;
	}
}
