/*
 * Builds the login screen. It inflates the login layout, finds the username and password fields
 * and the login button, attaches a LoginClickListener holding those fields, and sets the title.
 * The activity is kept in a package-visible field that LoginRunnable reads through the listener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.LoginActivity;
import cn.zhui.client3411624.R;

/**
 * Login user interface
 * 
 * 
 */
public final class LoginFormView extends RelativeLayout {
	
	final LoginActivity activity;

	public LoginFormView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context, R.layout.login, this);

		EditText usernameEdit = (EditText) this
				.findViewById(R.id.login_username_edittext);

		EditText passwordEdit = (EditText) this
				.findViewById(R.id.login_password_et);

		TextView loginButton = (TextView) this
				.findViewById(R.id.login_logon);
		loginButton.setOnClickListener(new LoginClickListener(this, activity, usernameEdit, passwordEdit));

		activity.updateTitle(getResources().getString(R.string.login_title), null);
	}

}
