/*
 * Runs off the UI thread: sends a UserReg request with URL-encoded fields and reads the answer as
 * a LoginResponse. On success it stores the token in UrlHelper.loginStr and marks the app logged
 * in. It also saves token and user name to the "login" preferences with an empty password and
 * finishes the activity with RESULT_OK. Every outcome's message goes to the activity's handler,
 * because a toast must be shown on the UI thread.
 */
package unnamed;

import java.net.URLEncoder;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.RegActivity;

/**
 * Registers an account. The server checks the fields; on success the new account's login string
 * is kept like a login's and the screen closes, else its message is shown.
 */
final class RegTask implements Runnable {
	private RegActivity activity;
	private String account;
	private String password;
	private String passwordConfirm;
	private String mobile;

	RegTask(RegClickListener listener, String account, String password, String passwordConfirm, String mobile) {
		this.activity = listener.form.activity;
		this.account = account;
		this.password = password;
		this.passwordConfirm = passwordConfirm;
		this.mobile = mobile;
	}

	@Override
	public final void run() {
		try {
			// URLEncoder.encode(String) encodes with the platform's default charset.
			String url = ApiClient.api(activity, "/passport/UserReg") + "&UserName=" + URLEncoder.encode(account) + "&PassWord="
					+ URLEncoder.encode(password) + "&RePassWord=" + URLEncoder.encode(passwordConfirm) + "&Mobile="
					+ URLEncoder.encode(mobile);
			LoginResponse result = new LoginResponse(HttpClient.request(activity, url, 0, false, true));
			if (result.status.success) {
				UrlHelper.loginStr = result.token;
				MyApplication.isLoggedIn = true;
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", result.token)
						.putString("username", account).putString("password", "").commit();
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
			// The server's message is toasted on success too, after the screen has been told to
			// finish.
			toast(result.status.message);
		} catch (Exception e) {
			// Any failure, network or parsing, ends here and shows the generic data-load error
			// instead of a server message.
			ApiClient.logError("ZhuiDebug", "register", e);
			toast(activity.getString(R.string.tx_data_load_error));
		}
	}

	private void toast(final String message) {
		RegActivity.getHandler(activity).post(new Runnable() {
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
