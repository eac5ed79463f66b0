/*
 * Reprices the order from the view's current request. The server answer is posted through the
 * view's handler to OrderSubmitRefresh, which shows the new price.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopOrderSubmitView;

/** Prices the order again with the quantity and coupon asked for, then shows the new price. */
final class OrderRepriceTask implements Runnable {
	final CouponPickListener listener;

	OrderRepriceTask(CouponPickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopOrderSubmitView view = listener.view;
		WeShopOrderSubmitView.Request request = WeShopOrderSubmitView.getOrderRequest(view);
		try {
			// The view's actionParam gets quantity and coupon appended. For example, "ItemID=5"
			// with quantity 2 and coupon 7 sends "ItemID=5&BuyCount=2&CouponID=7".
			OrderSubmitResult result = ApiClient.confirmOrder(WeShopOrderSubmitView.getHostActivity(view),
					WeShopOrderSubmitView.getActionParam(view) + "&BuyCount=" + request.quantity + "&CouponID=" + request.couponId);
			WeShopOrderSubmitView.getHandler(view).post(new OrderSubmitRefresh(this, result));
		} catch (Exception e) {
			e.printStackTrace();
			// On failure no refresh is posted; only the progress dialog is closed.
			WeShopOrderSubmitView.getProgressDialog(view).dismiss();
		}
	}
}
