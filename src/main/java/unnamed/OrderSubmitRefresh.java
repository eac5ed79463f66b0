/*
 * Runs with a result fetched by an OrderRepriceTask and reaches the submit view through
 * task.listener.view. On success it applies the result, then swaps the promotion amount and then
 * the coupon amount into the view's running total, rewriting the total text after each swap.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopOrderSubmitView;

/**
 * Applies an order-submit result to the order view, or shows the status message as an error when
 * the status is not successful.
 */
final class OrderSubmitRefresh
        implements Runnable {

    private OrderRepriceTask task;

	private OrderSubmitResult result;

    OrderSubmitRefresh(OrderRepriceTask task, OrderSubmitResult result) {
        this.task = task;
        this.result = result;
    }

	/**
	 * @see Runnable#run()
	 */
	@Override
	public final void run() {
		if (result.status.success) {
            WeShopOrderSubmitView.applyResult(task.listener.view, result);
            // The promotion is handled only when the count is above zero, a promotion is selected
            // and its amount string is non-empty. Otherwise the stored promotion amount and the
            // total stay as they are.
            if (result.promotion.count > 0) {
                if (result.promotion.selected != null) {
                    if (result.promotion.selected.amount != null && !result.promotion.selected.amount.equals("")) {
                        // The order matters: the old stored amount goes to subtractFromTotal
                        // before the new one is parsed, stored and passed to addToTotal. A
                        // non-numeric amount therefore throws NumberFormatException after
                        // subtractFromTotal has already run.
                        WeShopOrderSubmitView.subtractFromTotal(task.listener.view, WeShopOrderSubmitView.getPromotionAmount(task.listener.view));
                        WeShopOrderSubmitView.setPromotionAmount(task.listener.view, Double.parseDouble(result.promotion.selected.amount));
                        WeShopOrderSubmitView.addToTotal(task.listener.view, WeShopOrderSubmitView.getPromotionAmount(task.listener.view));
                        // The total shows as the currency symbol plus two decimals, so 52.5
                        // becomes the symbol and then 52.50.
                        WeShopOrderSubmitView.getTotalView(task.listener.view).setText(WeShopOrderSubmitView.getCurrencySymbol(task.listener.view)
                                + String.format("%.2f", WeShopOrderSubmitView.getTotal(task.listener.view)));
                    }
                }
            }
            if (result.coupon != null) {
                if (result.coupon.selected != null) {
                    if (!result.coupon.selected.amount.equals("")) {
                        // The coupon amount goes through the same swap as the promotion amount.
                        WeShopOrderSubmitView.subtractFromTotal(task.listener.view, WeShopOrderSubmitView.getCouponAmount(task.listener.view));
                        WeShopOrderSubmitView.setCouponAmount(task.listener.view, Double.parseDouble(result.coupon.selected.amount));
                        WeShopOrderSubmitView.addToTotal(task.listener.view, WeShopOrderSubmitView.getCouponAmount(task.listener.view));
                        WeShopOrderSubmitView.getTotalView(task.listener.view).setText(WeShopOrderSubmitView.getCurrencySymbol(task.listener.view)
                                + String.format("%.2f", WeShopOrderSubmitView.getTotal(task.listener.view)));
                    }
                }
            }
        } else {
            WeShopOrderSubmitView.showError(task.listener.view, WeShopOrderSubmitView.getHostActivity(task.listener.view), result.status.message);
        }		
	}

}
