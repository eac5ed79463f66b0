/*
 * Wraps WeShopShopHomeView.refresh for the given view in a Runnable, so the refresh runs on
 * whatever thread or handler runs it.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopShopHomeView;

public final class ShopHomeRefresher implements Runnable {
    private WeShopShopHomeView homeView;

    public ShopHomeRefresher(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(this.homeView);
    }
}
