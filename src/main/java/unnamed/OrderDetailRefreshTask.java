/*
 * Runs on a worker thread started by OrderDetailResultListener. For result code 60235 it starts
 * another thread that runs the page's load task; any other code does nothing.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopOrderDetailPage;

final class OrderDetailRefreshTask
        implements Runnable {

    private OrderDetailResultListener outer;

	private int requestCode;

    OrderDetailRefreshTask(OrderDetailResultListener outer, int requestCode) {
        this.outer = outer;
        this.requestCode = requestCode;
    }

	/**
	 * @see Runnable#run()
	 */
	@Override
	public final void run() {
		if (requestCode == 60235) {
            new Thread(WeShopOrderDetailPage.getLoadTask(outer.page)).start();
        }		
	}

}
