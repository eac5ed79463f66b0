/*
 * Runs on the add view's handler and posts a further CityLoadErrorRunnable to that same handler,
 * so the generic error is shown one queue turn later.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

final class CityLoadDelayedErrorRunnable implements Runnable {

    final CityLoadTask task;

    CityLoadDelayedErrorRunnable(CityLoadTask task) {
        this.task = task;
    }

    public void run() {
        WeShopReceiverAddressAddView.getHandler(task.clickListener.addressView).post(
        		new CityLoadErrorRunnable(this));
    }

}
