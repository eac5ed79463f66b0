package unnamed;

import cn.zhui.client3411624.view.WeShopOrderSubmitView;

/**
 * Applies an order-submit result to the owner's view, or shows the status message as an error when
 * the status is not successful.
 */
final class OrderSubmitRefresh
        implements Runnable {

    private OrderSubmitOwner owner;

	private OrderSubmitResult result;

    OrderSubmitRefresh(OrderSubmitOwner owner, OrderSubmitResult result) {
        this.owner = owner;
        this.result = result;
    }

	/**
	 * @see Runnable#run()
	 */
	@Override
	public final void run() {
		if (result.status.success) {
            WeShopOrderSubmitView.applyResult(owner.task.view, result);
            // Each discount replaces the old one instead of stacking: the old amount leaves the
            // total before the new one is added. For example, a total of 50.00 with an old value
            // of 5 and a new value of 8 becomes 45 + 8 = 53.00.
            if (result.promotion.count > 0) {
                if (result.promotion.selected != null) {
                    if (result.promotion.selected.amount != null && !result.promotion.selected.amount.equals("")) {
                        // Subtraction has to read the old amount before setPromotionAmount
                        // overwrites it.
                        WeShopOrderSubmitView.subtractFromTotal(owner.task.view, WeShopOrderSubmitView.getPromotionAmount(owner.task.view));
                        WeShopOrderSubmitView.setPromotionAmount(owner.task.view, Double.parseDouble(result.promotion.selected.amount));
                        WeShopOrderSubmitView.addToTotal(owner.task.view, WeShopOrderSubmitView.getPromotionAmount(owner.task.view));
                        WeShopOrderSubmitView.getTotalView(owner.task.view).setText(WeShopOrderSubmitView.getCurrencySymbol(owner.task.view)
                                + String.format("%.2f", WeShopOrderSubmitView.getTotal(owner.task.view)));
                    }
                }
            }
            if (result.coupon != null) {
                if (result.coupon.selected != null) {
                    if (!result.coupon.selected.amount.equals("")) {
                        // This is the same swap as for the promotion. An amount that is not
                        // numeric throws NumberFormatException out of run().
                        WeShopOrderSubmitView.subtractFromTotal(owner.task.view, WeShopOrderSubmitView.getCouponAmount(owner.task.view));
                        WeShopOrderSubmitView.setCouponAmount(owner.task.view, Double.parseDouble(result.coupon.selected.amount));
                        WeShopOrderSubmitView.addToTotal(owner.task.view, WeShopOrderSubmitView.getCouponAmount(owner.task.view));
                        WeShopOrderSubmitView.getTotalView(owner.task.view).setText(WeShopOrderSubmitView.getCurrencySymbol(owner.task.view)
                                + String.format("%.2f", WeShopOrderSubmitView.getTotal(owner.task.view)));
                    }
                }
            }
        } else {
            WeShopOrderSubmitView.showError(owner.task.view, WeShopOrderSubmitView.getHostActivity(owner.task.view), result.status.message);
        }		
	}

}
