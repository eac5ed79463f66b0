/*
 * Logs in with the phone number and code typed on the login view; PhoneLoginClickListener runs it
 * on a new thread. It calls the phone-login endpoint, and on success stores the returned token and
 * the logged-in flag before posting LoginSuccessRunnable to the UI handler. A failed status posts
 * LoginFailRunnable with the response, and an exception posts it with null.
 */
package unnamed;

import java.net.URLEncoder;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.view.WeShopLoginView;

final class LoginRequest implements Runnable
{
  final PhoneLoginClickListener listener;

  LoginRequest(PhoneLoginClickListener loginClickListener)
  {
    this.listener = loginClickListener;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getBaseActivity(this.listener.loginView);
      String phone = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
      String code = WeShopLoginView.getCodeInput(this.listener.loginView).getText().toString();
      // Both inputs are URL-encoded as UTF-8, and the common parameters are appended after them.
      String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + UrlHelper.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + UrlHelper.getCommonParams(activity);
      LoginCheckResponse loginResponse = new LoginCheckResponse(HttpClient.request(activity, url, 0, true, false));
      if (loginResponse.status.success==true)
      {
        // The token and the flag are set before the post, so anything that runs after the success
        // message already sees the session.
        UrlHelper.loginStr = loginResponse.token;
        MyApplication.isLoggedIn = true;
        WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginSuccessRunnable(this, loginResponse));
      }
      else
      {
        WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginFailRunnable(this, loginResponse));
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginFailRunnable(this, null));
    }
  }
}
