/*
 * Registers the device with the server in the background and stores the resulting login.
 * doInBackground builds the UserRegAuto request URL from the base URL, the devname string and the
 * common parameters. It parses the reply into a LoginResponse and records its success flag and
 * message. onPostExecute, on the UI thread, either saves the credentials and completes
 * registration or posts RegisterFailedRunnable to main's handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

public final class RegisterTask extends AsyncTask
{
        Context context;
        
        private String title;
        
        /**
         * Stays false when the request or parsing throws, which sends onPostExecute down the
         * failure path.
         */
        private boolean success = false;
        
        LoginResponse result;
        
        public RegisterTask(Context context)
        {
                this.context = context;
        }
        
        protected final Object doInBackground(Object[] params)
        {
                try
                {
                        String url = UrlHelper.getBaseUrl(context, "") + "/passport/UserRegAuto." + UrlHelper.extension + "?DevName=" + context.getString(R.string.devname) + UrlHelper.getCommonParams(context);
                        result = new LoginResponse(HttpClient.request(context, url, 0, false, true));
                        success = result.status.success;
                        title = result.status.message;
                }
                catch(Exception ex)
                {
                        ex.printStackTrace();
                }
                
                // The boxed flag is returned, but onPostExecute reads the field instead of its
                // argument.
                return success;
        }
        
        protected final void onPostExecute(Object outcome)
        {
                // On failure, with a response or without one, RegisterFailedRunnable is posted; it
                // counts the latch down.
                if(success)
                {
                        // The token goes into the static UrlHelper.loginStr as well as the
                        // preferences.
                        UrlHelper.loginStr = result.token;
                        
                        String password = result.password;
                        
                        // The credentials dialog, titled with the server message, appears only
                        // when the DEFAULT_ACCOUNT string resource equals the empty string.
                        if(context.getString(R.string.DEFAULT_ACCOUNT).equals(""))
                                (new AlertDialog.Builder(context)).setIcon(R.drawable.ic_notification).setTitle(this.title).setMessage((context.getString(R.string.registration_device_info) + "：\n\n" + context.getString(R.string.registration_username)) + "：" + result.username + "\n" + context.getString(R.string.account_password) + "：" + password + "\n\n" + context.getString(R.string.registration_option)).show();
                        
                        // Token, username and password go to the "login" preferences in private
                        // mode. commit writes them synchronously.
                        SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                        
                        editor.putString("loginstr", result.token);
                        editor.putString("username", result.username);
                        editor.putString("password", password);
                        editor.commit();
                        
                        // main.registered is set and onRegistered runs before the latch is
                        // released, so code waiting on the latch sees registration already done.
                        main.registered = true;
                        
                        ApiClient.logInfo("reg success");
                        main.onRegistered(context);
                        // Counting the latch down releases whatever waits on it. A failed
                        // registration counts it down in RegisterFailedRunnable.
                        main.getLatch().countDown();
                        
                        ApiClient.logDebug("ZhuiDebug", "latch.countDown()");
                }
                else
                        main.getHandler().post(new RegisterFailedRunnable(this));
                
                super.onPostExecute(outcome);
        }
}
