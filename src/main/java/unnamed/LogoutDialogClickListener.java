package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3411624.UserInfoActivity;

/**
 * An empty username shows login, register and cancel choices instead of a logout confirmation. The
 * username must not be null.
 */
final class LogoutDialogClickListener implements View.OnClickListener {
	private String username;
	final UserInfoHelper outer;

	LogoutDialogClickListener(UserInfoHelper userinfoactivity1, UserInfoActivity userinfoactivity, String s)
	{
		outer = userinfoactivity1;
		username = s;
	}

	@Override
	public final void onClick(View view)
	{
		if(!username.equals(""))
		{
			(new AlertDialog.Builder(outer.activity)).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(0x7f0700c2).setPositiveButton(0x7f070025, new ConfirmLogoutListener(this)).setNegativeButton(0x7f070026, new LogoutCancelListener(this)).show();
		} else
		{
			(new AlertDialog.Builder(outer.activity)).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(outer.activity.getString(0x7f07021f)).setPositiveButton(0x7f07002c, new LoginNavListener(this)).setNeutralButton(0x7f070053, new RegisterNavListener(this)).setNegativeButton(0x7f070054, new CancelNavListener(this)).show();
		}
	}
}
