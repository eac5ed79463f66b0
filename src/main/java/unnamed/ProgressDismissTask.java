/*
 * Closes the shop home view's progress dialog; SearchItemsLoader posts it when a search request
 * throws.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopShopHomeView;

final class ProgressDismissTask implements Runnable {
    private SearchItemsLoader loader;

    ProgressDismissTask(SearchItemsLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        WeShopShopHomeView.getProgressDialog(this.loader.homeView).dismiss();
    }
}
