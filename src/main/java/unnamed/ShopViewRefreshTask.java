package unnamed;

import cn.zhui.client3411624.view.WeShopShopHomeView;

/**
 * Wraps the static call WeShopShopHomeView.loadNextPage so it can run as a Runnable.
 */
public final class ShopViewRefreshTask implements Runnable {
    private WeShopShopHomeView view;

    public ShopViewRefreshTask(WeShopShopHomeView view) {
        this.view = view;
    }

    public final void run() {
        WeShopShopHomeView.loadNextPage(this.view);
    }
}
