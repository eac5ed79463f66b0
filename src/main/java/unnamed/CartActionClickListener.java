/*
 * Click handler that launches the action stored in the cart view's cart info, using that view's
 * activity as the launch context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopOrderCartView;

public final class CartActionClickListener
  implements View.OnClickListener
{
  private WeShopOrderCartView cartView;
  
  public CartActionClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The cart info is fetched at click time, so the action launched is whichever one the view
    // holds at that moment.
    ActionLauncher.launch(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).action, null);
  }
}
