/*
 * On click, shows one of two dialogs depending on the username given at construction. An empty
 * name gives a not-logged-in dialog whose buttons go to LoginNavListener, RegisterNavListener and
 * CancelNavListener. Any other name gives a logout confirmation handled by ConfirmLogoutListener
 * and LogoutCancelListener, all of which reach the activity through outer.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.UserInfoActivity;

final class LogoutDialogClickListener implements View.OnClickListener {
	private String username;
	final UserInfoHelper outer;

	LogoutDialogClickListener(UserInfoHelper helper, UserInfoActivity activity, String name)
	{
		outer = helper;
		username = name;
	}

	@Override
	public final void onClick(View view)
	{
		// The name is fixed when the listener is built, so a later login does not change which
		// dialog appears until a new listener is made.
		if(!username.equals(""))
		{
			(new AlertDialog.Builder(outer.activity)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip).setMessage(R.string.logout_confirm).setPositiveButton(R.string.ok, new ConfirmLogoutListener(this)).setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
		} else
		{
			(new AlertDialog.Builder(outer.activity)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip).setMessage(outer.activity.getString(R.string.not_logged_in)).setPositiveButton(R.string.login, new LoginNavListener(this)).setNeutralButton(R.string.register, new RegisterNavListener(this)).setNegativeButton(R.string.login_cancel, new CancelNavListener(this)).show();
		}
	}
}
