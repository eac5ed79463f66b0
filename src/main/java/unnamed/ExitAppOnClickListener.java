/*
 * Handles the confirm button of the exit dialog owned by an HtmlBackClickListener. It sets
 * RESULT_OK on the html mode activity, asks the application to close all activities, and then ends
 * the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3411624.MyApplication;

final class ExitAppOnClickListener implements DialogInterface.OnClickListener
{
	
	private HtmlBackClickListener listener;
	
	ExitAppOnClickListener(HtmlBackClickListener clickListener){
		this.listener = clickListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		this.listener.initTask.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		System.exit(0);
	}
}
