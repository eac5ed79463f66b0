/*
 * Runnable that OrderDetailLoadTask posts when the loaded order detail reports failure. It shows
 * the detail's status message as an error on the page.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopOrderDetailPage;

final class OrderDetailUpdateTask
        implements Runnable {

    private OrderDetailLoadTask outer;

    OrderDetailUpdateTask(OrderDetailLoadTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showError(outer.page, WeShopOrderDetailPage.getHostActivity(outer.page),
                WeShopOrderDetailPage.getOrderDetail(outer.page).status.message);
    }
}
