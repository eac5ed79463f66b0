package unnamed;

import cn.zhui.client3411624.view.WeShopOrderSubmitView;

/** Prices the order again with the quantity and coupon asked for, then shows the new price. */
final class OrderSubmitOwner implements Runnable {
	final CouponPickListener task;

	OrderSubmitOwner(CouponPickListener task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView view = task.view;
		WeShopOrderSubmitView.Request request = WeShopOrderSubmitView.getOrderRequest(view);
		try {
			OrderSubmitResult result = ApiClient.confirmOrder(WeShopOrderSubmitView.getHostActivity(view),
					WeShopOrderSubmitView.getActionParam(view) + "&BuyCount=" + request.quantity + "&CouponID=" + request.couponId);
			WeShopOrderSubmitView.getHandler(view).post(new OrderSubmitRefresh(this, result));
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderSubmitView.getProgressDialog(view).dismiss();
		}
	}
}
