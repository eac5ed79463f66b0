/*
 * Applies a loaded page of orders to the order screen. It hides the loading view, appends the page
 * to the view's order list, and either creates the adapter for page 1 or refreshes it for later
 * pages. The loading flag is cleared at the end whether or not the page had orders.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListRefresher
  implements Runnable
{
  private WeShopMyOrderView orderView;
  
  public OrderListRefresher(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }
  
  @Override
  public final void run()
  {
    WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.GONE);
    // An empty page adds nothing and leaves the adapter untouched.
    if (WeShopMyOrderView.getOrderResult(this.orderView).orders.size() > 0)
    {
      Iterator iterator = WeShopMyOrderView.getOrderResult(this.orderView).orders.iterator();
      while (iterator.hasNext()) {
        WeShopMyOrderView.getOrders(this.orderView).add((OrderGroup)iterator.next());
      }
      // Later pages refresh the existing adapter, the first page creates it
      if (WeShopMyOrderView.getPage(this.orderView) > 1)
      {
        // The adapter gets the same accumulated list before notifying, so its count covers all
        // pages loaded so far.
        WeShopMyOrderView.getAdapter(this.orderView).orders = WeShopMyOrderView.getOrders(this.orderView);
        WeShopMyOrderView.getAdapter(this.orderView).notifyDataSetChanged();
      }
      else
      {
        WeShopMyOrderView.setAdapter(this.orderView, new OrderListAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getListConfig(this.orderView), WeShopMyOrderView.getOrders(this.orderView)));
        WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getAdapter(this.orderView));
      }
    }
    WeShopMyOrderView.setLoading(this.orderView, false);
  }
}
