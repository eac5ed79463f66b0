/*
 * Posted to the cart view's handler by CartSubmitTask when the server rejects the order; it shows
 * the response's status message, reaching the cart view through the task's runnable and that
 * runnable's click listener.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopOrderCartView;

final class CartSubmitErrorRunnable
  implements Runnable
{
  private CartSubmitTask parent;
  private OrderSubmitResponse result;
  
  CartSubmitErrorRunnable(CartSubmitTask parent, OrderSubmitResponse result)
  {
    this.parent = parent;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    WeShopOrderCartView.showMessage(this.parent.task.listener.cartView, WeShopOrderCartView.getActivity(this.parent.task.listener.cartView), this.result.status.message);
  }
}
