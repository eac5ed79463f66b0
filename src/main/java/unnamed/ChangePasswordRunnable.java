/*
 * Runs on a worker thread. It reads both password fields, calls the UserPswEdit endpoint, and
 * posts the server message to the UI thread through the activity's handler. On success it clears
 * the stored password in the "login" preferences and closes the activity. Any exception is posted
 * through ChangePasswordErrorRunnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3411624.ChangePasswordActivity;

import java.net.URLEncoder;

/**
 * 修改密码的runnable<br>
 * 
 * 
 */
final class ChangePasswordRunnable implements Runnable {
	
	final ChangePasswordClickListener parent;
	
	ChangePasswordRunnable(ChangePasswordClickListener change){
		parent = change;
	}
	
	@Override
	public final void run() {
		
		try {
			
			String oldPass = parent.oldPassword.getText().toString();
			String newPass = parent.newPassword.getText().toString();
			
			ChangePasswordActivity activity = parent.parent.activity;
			// Gives base + "/passport/UserPswEdit." + extension +
			// "?OldPassWord=...&NewPassWord=..." plus the common parameters. Encoding keeps a
			// password such as "a&b" (sent as "a%26b") from splitting the query.
			String url = UrlHelper.getBaseUrl(activity, 
					"") + "/passport/UserPswEdit."+UrlHelper.extension+"?"+"OldPassWord="+
					URLEncoder.encode(oldPass) + "&" + "NewPassWord=" +
					URLEncoder.encode(newPass)+ UrlHelper.getCommonParams(activity);
			
			// Only the StatusInfo object of the reply is read. Its message is posted whether or
			// not the change succeeded.
			ApiResponse result = new ApiResponse(HttpClient.request(activity, url, 0, false, true).optJSONObject("StatusInfo"));
			final String msg = result.message;	
	
			// Post the result to UI thread
			ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ChangePasswordResultRunnable(this, msg));
			
			if(result.success == true)
			{
				SharedPreferences settings = 
					parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefEdit = settings.edit();
				prefEdit.putString("password", "");
				prefEdit.commit();
					
				parent.parent.activity.finish();
			}
		} catch (Exception exp) {
			// Post the error info to UI thread
			ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ChangePasswordErrorRunnable(this, exp));
		}
	}
}
