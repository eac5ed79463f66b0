/*
 * Submit button handler for the order cart. With a receiver chosen, it shows the progress dialog
 * and queues submission on the view's handler; otherwise it shows a fixed prompt message and does
 * nothing else.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopOrderCartView;

public final class CartSubmitClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView cartView;
  
  public CartSubmitClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (WeShopOrderCartView.getCartInfo(this.cartView).receiver != null)
    {
      // The dialog is shown before posting, and CartSubmitTask dismisses it once the request ends,
      // whether it succeeds or fails.
      WeShopOrderCartView.getProgressDialog(this.cartView).show();
      WeShopOrderCartView.getHandler(this.cartView).post(new CartSubmitRunnable(this));
      return;
    }
    WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
  }
}
