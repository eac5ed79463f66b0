package unnamed;

import cn.zhui.client3411624.view.WeShopOrderDetailPage;

/**
 * Loads the order detail and stores it on the page before its status is checked.
 */
public final class OrderDetailLoadTask implements Runnable {
    final WeShopOrderDetailPage page;

    public OrderDetailLoadTask(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            WeShopOrderDetailPage.setOrderDetail(page,
                    ApiClient.getOrderDetail(WeShopOrderDetailPage.getHostActivity(page), WeShopOrderDetailPage.getHostActivity(page).actionItem.actionParam));
            // A failed status posts the server message to the handler. Success calls
            // showOrderDetail, which posts the redraw to the UI thread.
            if (!WeShopOrderDetailPage.getOrderDetail(page).status.success) {
                WeShopOrderDetailPage.getHandler(page).post(new OrderDetailUpdateTask(this));
            } else {
                page.showOrderDetail();
            }
        } catch (Exception e) {
            // Any exception, including one from a null result, is printed and its message is
            // posted as an error.
            e.printStackTrace();
            WeShopOrderDetailPage.getHandler(page).post(new OrderDetailErrorTask(this, e));
        }
    }
}
