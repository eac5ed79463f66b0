package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3411624.MyApplication;

/**
 * Exit confirmation listener of HtmlExitClickListener
 *
 */

final class ExitAppOnClickListenerAlt implements DialogInterface.OnClickListener {
	/**
	 * the owner of this listener
	 */
	private HtmlExitClickListener owner;
	
	/**
	 * Init the listener with an owner object
	 * @param owner
	 */
	ExitAppOnClickListenerAlt(HtmlExitClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		this.owner.initTask.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		System.exit(0);
	}
}
