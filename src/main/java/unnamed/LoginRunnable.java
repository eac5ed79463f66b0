/*
 * Signs in on a worker thread. It sends the username and password to the UserLogin endpoint and
 * parses the reply as a LoginResponse. On success it keeps the token, marks the app logged in,
 * saves the token and username in the "login" preferences, and finishes the activity with
 * RESULT_OK. A refusal or any exception is posted to the UI thread instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3411624.LoginActivity;
import cn.zhui.client3411624.MyApplication;

import java.net.URLEncoder;

/**
 * 登录的runnable
 * 
 * 
 */
final class LoginRunnable implements Runnable {
	
	final LoginClickListener parent;

	private String username;

	private String password;
	
	LoginRunnable(LoginClickListener listener, String strUsername, String strPwd){
		parent = listener;
		username = strUsername;
		password = strPwd;
	}
	
	@Override
	public final void run() {
		
		try {
			
			
			LoginActivity activity = parent.parent.activity;
			
			String url = UrlHelper.getBaseUrl(activity, 
					"") + "/passport/UserLogin."+UrlHelper.extension+"?"+"u="+
					URLEncoder.encode(username) + "&" + "p=" +
					URLEncoder.encode(password)+ UrlHelper.getCommonParams(activity);
			
			LoginResponse result = new LoginResponse(HttpClient.request(activity, url, 0, false, true));
			
			if(result.status.success == true)
			{
				// The token is kept in memory here as well as in the preferences below.
				UrlHelper.loginStr = result.token;
				MyApplication.isLoggedIn = true;
				
				SharedPreferences settings = 
					parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefEdit = settings.edit();
				prefEdit.putString("loginstr", result.token);
				prefEdit.putString("username", username);
				// The password is stored as an empty string, not the typed one.
				prefEdit.putString("password", "");
				prefEdit.commit();
				
				// setResult comes before finish so the caller receives RESULT_OK.
				parent.parent.activity.setResult(Activity.RESULT_OK);
				
				parent.parent.activity.finish();
			}
			else
			{
				// Post the result to UI thread
				LoginActivity.getHandler(this.parent.parent.activity).post(new LoginFailureRunnable(this, result));
			}
		} catch (Exception exp) {
			// Post the error info to UI thread
			LoginActivity.getHandler(this.parent.parent.activity).post(new LoginErrorRunnable(this, exp));
		}
	}
}
