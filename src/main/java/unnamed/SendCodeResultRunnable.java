package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopLoginView;

/**
 * Shows the send-code failure message on the UI thread, or the load error when no answer came.
 */
final class SendCodeResultRunnable implements Runnable
{
  private ApiResponse response;
  private SendCodeRequest request;

  SendCodeResultRunnable(SendCodeRequest sendCodeRequest, ApiResponse apiResponse)
  {
    this.request = sendCodeRequest;
    this.response = apiResponse;
  }

  public final void run()
  {
    WeShopLoginView.showMessage(this.request.listener.loginView, WeShopLoginView.getBaseActivity(this.request.listener.loginView), this.response == null ? WeShopLoginView.getBaseActivity(this.request.listener.loginView).getString(R.string.tx_data_load_error) : this.response.message);
  }
}
