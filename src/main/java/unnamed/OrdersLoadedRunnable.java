/*
 * Posted by LoadOrdersTask when the order request returns a failed status; it shows that status
 * message on the order screen.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopMyOrderView;

final class OrdersLoadedRunnable
  implements Runnable
{
  private LoadOrdersTask task;
  
  OrdersLoadedRunnable(LoadOrdersTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.task.orderView, WeShopMyOrderView.getActivity(this.task.orderView), WeShopMyOrderView.getOrderResult(this.task.orderView).status.message);
  }
}
