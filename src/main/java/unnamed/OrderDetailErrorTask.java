/*
 * Runnable that OrderDetailLoadTask posts to the page's handler when loading throws. It shows the
 * exception's message as an error on the order detail page.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask
        implements Runnable {

    private OrderDetailLoadTask outer;

    private Exception error;

    OrderDetailErrorTask(OrderDetailLoadTask outer, Exception error) {
        this.outer = outer;
        this.error = error;
    }

	/**
	 * @see Runnable#run()
	 */
	@Override
	public final void run() {
		WeShopOrderDetailPage.showError(outer.page, WeShopOrderDetailPage.getHostActivity(outer.page), error.getMessage());
	}

}
