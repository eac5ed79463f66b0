/*
 * Posted by LoadOrdersTask after an exception; it shows the exception's message on the order
 * screen.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable
  implements Runnable
{
  private LoadOrdersTask task;
  private Exception error;
  
  OrderLoadErrorRunnable(LoadOrdersTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }
  
  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.orderView, WeShopMyOrderView.getActivity(this.task.orderView), this.error.getMessage());
  }
}
