/*
 * Asks the server to send a login code to the typed phone number; SendCodeClickListener runs it on
 * a new thread. It reads the StatusInfo object of the reply into an ApiResponse. When that
 * response fails, it posts SendCodeResultRunnable to the UI handler with it, and when the request
 * throws, it posts the same runnable with null.
 */
package unnamed;

import java.net.URLEncoder;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopLoginView;

final class SendCodeRequest implements Runnable
{
  final SendCodeClickListener listener;

  SendCodeRequest(SendCodeClickListener clickListener)
  {
    this.listener = clickListener;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getBaseActivity(this.listener.loginView);
      String phone = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
      // The phone text is appended URL-encoded.
      String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlHelper.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + UrlHelper.getCommonParams(activity);
      ApiResponse response = new ApiResponse(HttpClient.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
      // Only a failure posts a message, a failed request too. A success shows nothing here.
      if (!response.success)
        WeShopLoginView.getUiHandler(this.listener.loginView).post(new SendCodeResultRunnable(this, response));
    }
    catch (Exception ex)
    {
      // Nothing here stops the countdown that SendCodeClickListener already started.
      ex.printStackTrace();
      WeShopLoginView.getUiHandler(this.listener.loginView).post(new SendCodeResultRunnable(this, null));
    }
  }
}
