/*
 * Reports an API outcome: with no response or an empty action list it shows the message as a short
 * toast, otherwise it opens AlertDialogActivity for a result with the return code, success flag,
 * and the first action's UIControl and item.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.component.AlertDialogActivity;

import java.io.Serializable;

final class ShowResultRunnable
implements Runnable
{
	private ApiResponse response;
	private Activity activity;
	private String message;

	ShowResultRunnable(ApiResponse response, Activity activity, String message)
	{
		this.response = response;
		this.activity = activity;
		this.message = message;
	}
	@Override
	public final void run()
	{
		if ((this.response == null) || (this.response.actions == null) || (this.response.actions.size() <= 0)) {
			// The application context lets the toast show without depending on this activity.
			Toast.makeText(MyApplication.appContext, this.message, Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", this.response.returnCode);
			intent.putExtra("Status", this.response.success);
			intent.putExtra("UIControl", ((ActionItem) this.response.actions.get(0)).uiControl);
			intent.putExtra("ActionItem", (Serializable) this.response.actions.get(0));
			// Uses the same request code as ImageUtils.checkLogin, so the activity's result
			// handler receives both under 60234.
			this.activity.startActivityForResult(intent, 60234);
		}
	}
}
