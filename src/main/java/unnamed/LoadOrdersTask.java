/*
 * Job for the order screen: it marks the view as loading, stores the fetched result on the view,
 * and either reports a rejected status through a posted runnable or calls onOrdersLoaded directly.
 * An exception clears the loading flag and posts OrderLoadErrorRunnable with the error.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopMyOrderView;

/**
 * Fetches one page of orders, 20 per page, of the view's state filter and page number.
 */
public final class LoadOrdersTask
  implements Runnable
{
  final WeShopMyOrderView orderView;
  
  public LoadOrdersTask(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }
  
  @Override
  public final void run()
  {
    WeShopMyOrderView.setLoading(this.orderView, true);
    try
    {
      WeShopMyOrderView.setOrderResult(this.orderView, ApiClient.getMyOrders(WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getActionParam(this.orderView), 20, WeShopMyOrderView.getPage(this.orderView)));
      // OrdersLoadedRunnable shows the result's status message; it does not add any orders.
      if (!WeShopMyOrderView.getOrderResult(this.orderView).status.success)
      {
        WeShopMyOrderView.getHandler(this.orderView).post(new OrdersLoadedRunnable(this));
        return;
      }
      WeShopMyOrderView.onOrdersLoaded(this.orderView);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopMyOrderView.setLoading(this.orderView, false);
      WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadErrorRunnable(this, e));
    }
  }
}
