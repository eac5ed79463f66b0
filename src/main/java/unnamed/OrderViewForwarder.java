/*
 * Passes an order result to the WeShopMyOrderView given at construction, which shows the orders.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopMyOrderView;

public class OrderViewForwarder {

	public final WeShopMyOrderView orderView;

	public OrderViewForwarder(WeShopMyOrderView orderView){
		this.orderView = orderView;
	}
	
	public void handleOrder(MyOrderResult result){
		this.orderView.showOrders(result);
	}
}
