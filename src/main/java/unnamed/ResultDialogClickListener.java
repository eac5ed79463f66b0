/*
 * Acts on a dialog button only when the holder's result reports success, choosing by the request's
 * UIControl code: 1 finishes the requesting activity, 6 sets result code 2 and finishes, 7 brings
 * the main activity to the top, and 8 does the same with a RELOAD extra. On failure or any other
 * code the press does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3411624.main;

public final class ResultDialogClickListener implements DialogInterface.OnClickListener
{
	private PageHolder holder;

	public ResultDialogClickListener(PageHolder holder)
	{
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (this.holder.result.status.success) {
			switch (this.holder.request.actionItem.uiControl) {
			case 1:
				this.holder.request.activity.finish();
				break;
			case 6:
				// The activity that started this one receives 2 as the result code.
				this.holder.request.activity.setResult(2);
				this.holder.request.activity.finish();
				break;
			case 7: // 返回到上一级Activity最顶层
				Intent toTopActivityIntent = new Intent(this.holder.request.activity, main.class);
				toTopActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				toTopActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.holder.request.activity.startActivity(toTopActivityIntent);
				break;
			case 8: // 返回到最顶层重新加载
				Intent reloadTopActivityIntent = new Intent(this.holder.request.activity, main.class);
				reloadTopActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadTopActivityIntent.putExtra("RELOAD", true);
				this.holder.request.activity.startActivity(reloadTopActivityIntent);
				break;
			default:
				break;
			} // end switch
		}
	}
}
