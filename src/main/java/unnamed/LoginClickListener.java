/*
 * When the login button is tapped, checks the form. If both trimmed fields are non-empty, it
 * starts a LoginRunnable on a new thread with the username and password.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3411624.LoginActivity;

/**
 * Login button onClick event
 * 
 * 
 */
final class LoginClickListener implements android.view.View.OnClickListener {
	
	final LoginFormView parent;

	private EditText username;

	private EditText password;
	
	LoginClickListener(LoginFormView formView, LoginActivity activity, EditText usernameEdit, EditText passwordEdit){
		parent = formView;
		username = usernameEdit;
		password = passwordEdit;
	}

	@Override
	public final void onClick(View v) {
		
		// Trimming makes a field of only spaces count as empty. For example, "  " becomes "" and
		// the tap does nothing; no message is shown.
		String strUserName = username.getText().toString().trim();

		String strPsd = password.getText().toString().trim();

		// 输入的用户名和密码不能为空，否则不让登录
		if (strUserName != null && strPsd != null && !strUserName.equals("")
				&& !strPsd.equals("")) {
			Thread loginThread = new Thread(new LoginRunnable(this, strUserName, strPsd));
			loginThread.start();
		}
	}
}
