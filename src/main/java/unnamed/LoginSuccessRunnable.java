/*
 * Runs on the login view's UI handler after a successful login. It shows the server's status
 * message in a short toast, then finishes the activity, which closes the login screen.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{
  private LoginCheckResponse response;
  private LoginRequest request;

  LoginSuccessRunnable(LoginRequest loginRequest, LoginCheckResponse loginResponse)
  {
    this.request = loginRequest;
    this.response = loginResponse;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getBaseActivity(this.request.listener.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
    WeShopLoginView.getBaseActivity(this.request.listener.loginView).finish();
  }
}
