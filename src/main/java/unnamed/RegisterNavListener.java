/*
 * Handles the register button of the not-logged-in dialog. It opens RegActivity with isExtends set
 * to true and then finishes the activity reached through the parent LogoutDialogClickListener,
 * removing it from the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3411624.RegActivity;

final class RegisterNavListener
	implements DialogInterface.OnClickListener
{

	@Override
	public final void onClick(DialogInterface dialoginterface, int which)
	{
		Intent intent = new Intent();
		intent.setClass(parent.outer.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		parent.outer.activity.startActivity(intent);
		parent.outer.activity.finish();
	}
	
	private LogoutDialogClickListener parent;

	RegisterNavListener(LogoutDialogClickListener logoutdialogclicklistener)
	{
		parent = logoutdialogclicklistener;
	}
}
