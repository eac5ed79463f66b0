/*
 * Logs the user out when the confirm button is pressed. It clears the in-memory login string and
 * flag and blanks the stored login string, username and password. It then clears TSID and haveSend
 * in a second preferences file, sets result 1 and finishes the activity reached through the parent
 * LogoutDialogClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.zhui.client3411624.MyApplication;

final class ConfirmLogoutListener
	implements DialogInterface.OnClickListener
{

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		UrlHelper.loginStr = "";
		MyApplication.isLoggedIn = false;
		SharedPreferences sharedpreferences = parent.outer.activity.getSharedPreferences("login", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit writes synchronously, so the cleared credentials are stored before the activity
		// finishes.
		editor.commit();
		parent.outer.activity.setResult(1);


        SharedPreferences mySharedPreferences = parent.outer.activity.getBaseContext()
        .getSharedPreferences("cn.zhui.client3411624_preferences",
        Activity.MODE_PRIVATE);
        PrefStore prefWrite = new PrefStore(mySharedPreferences);
        prefWrite.putString("TSID", "");
        prefWrite.putBoolean("haveSend", false);


		parent.outer.activity.finish();
	}

	private LogoutDialogClickListener parent;

	ConfirmLogoutListener(LogoutDialogClickListener logoutdialogclicklistener)
	{
		parent = logoutdialogclicklistener;
	}
}
