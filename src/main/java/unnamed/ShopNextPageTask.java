package unnamed;

import cn.zhui.client3411624.view.WeShopShopHomeView;

/**
 * Loads the next page of the shop's items, posted when the list is scrolled to its end.
 */
public final class ShopNextPageTask implements Runnable {
    private WeShopShopHomeView view;

    public ShopNextPageTask(WeShopShopHomeView view) {
        this.view = view;
    }

    public final void run() {
        WeShopShopHomeView.loadNextPage(this.view);
    }
}
