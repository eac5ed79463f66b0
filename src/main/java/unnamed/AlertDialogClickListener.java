/*
 * Handles a button press in the dialog of AlertDialogActivity. When the activity's status flag is
 * set, the UIControl code picks the outcome: 1, 2 and 6 become the activity's result code before
 * it finishes, 7 brings the main activity back to the top, 8 does the same with a RELOAD extra,
 * and other codes just finish. When the flag is clear, the stored action item, if any, is launched
 * through ActionLauncher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3411624.component.AlertDialogActivity;
import cn.zhui.client3411624.main;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener
{
	private AlertDialogActivity activity;

	public AlertDialogClickListener(AlertDialogActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (AlertDialogActivity.getStatus(this.activity)) {
			switch (AlertDialogActivity.getUIControl(this.activity)) {
			case 1:
				this.activity.setResult(1);
				break;
			case 2:
				this.activity.setResult(2);
				break;
			case 6:
				this.activity.setResult(6);
				break;
			case 7: // 返回到上一级Activity最顶层
				Intent toTopActivityIntent = new Intent(this.activity, main.class);
				toTopActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				toTopActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.activity.startActivity(toTopActivityIntent);
				// Returning here skips finish() below, so for codes 7 and 8 the dialog activity
				// stays on the stack until CLEAR_TOP removes it.
				return;
			 
			case 8: // 返回到最顶层重新加载
				Intent reloadTopActivityIntent = new Intent(this.activity, main.class);
				reloadTopActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadTopActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				reloadTopActivityIntent.putExtra("RELOAD", true);
				this.activity.startActivity(reloadTopActivityIntent);
				return;
			default:
				break;
			} // end switch
			this.activity.finish();
		} else if (AlertDialogActivity.getActionItem(this.activity) != null) {
			ActionLauncher
					.launch(this.activity, AlertDialogActivity.getActionItem(this.activity), null);
		}
	}
}
