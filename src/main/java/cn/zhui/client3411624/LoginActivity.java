/*
 * Shows a LoginFormView in the base content layout. The Handler made in onCreate is bound to the
 * main thread, and getHandler hands it out.
 */
package cn.zhui.client3411624;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginFormView;

/** Signs in with a user name and password. */
public class LoginActivity extends BaseActivity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		contentLayout.addView(new LoginFormView(this, this));
	}

	public static Handler getHandler(LoginActivity a) {
		return a.handler;
	}
}
