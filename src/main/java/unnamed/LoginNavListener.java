/*
 * Handles the login button of the not-logged-in dialog. It opens LoginActivity with isExtends set
 * to true and then finishes the activity reached through the parent LogoutDialogClickListener,
 * removing it from the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3411624.LoginActivity;

final class LoginNavListener
	implements DialogInterface.OnClickListener
{

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		Intent intent = new Intent();
		intent.setClass(parent.outer.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		parent.outer.activity.startActivity(intent);
		parent.outer.activity.finish();
	}

	private LogoutDialogClickListener parent;

	LoginNavListener(LogoutDialogClickListener logoutdialogclicklistener)
	{
		parent = logoutdialogclicklistener;
	}
}
