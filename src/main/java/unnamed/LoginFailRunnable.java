package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopLoginView;

/**
 * Shows the server's login failure message, or the load error when no answer came. The login
 * screen stays open.
 */
final class LoginFailRunnable implements Runnable
{
  private LoginCheckResponse response;
  private LoginRequest request;

  LoginFailRunnable(LoginRequest loginRequest, LoginCheckResponse loginResponse)
  {
    this.request = loginRequest;
    this.response = loginResponse;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getBaseActivity(this.request.listener.loginView), this.response == null ? WeShopLoginView.getBaseActivity(this.request.listener.loginView).getString(R.string.tx_data_load_error) : this.response.status.message, Toast.LENGTH_SHORT).show();
  }
}
