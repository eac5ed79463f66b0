package unnamed;

import cn.zhui.client3411624.view.WeShopShopHomeView;

final class SearchResultsApplier implements Runnable {
    private SearchItemsLoader loader;

    SearchResultsApplier(SearchItemsLoader loader) {
        this.loader = loader;
    }

    /**
     * Runs after a successful page. The first result creates the adapter and attaches it; later
     * results reuse it, swapping the items and notifying the list.
     */
    public final void run() {
        WeShopShopHomeView.m(this.loader.homeView).dismiss();
        if(WeShopShopHomeView.n(this.loader.homeView) == null) {
            WeShopShopHomeView.a(this.loader.homeView, new ShopHomeAdapter(this.loader.homeView, WeShopShopHomeView.b(this.loader.homeView), WeShopShopHomeView.o(this.loader.homeView)));
            WeShopShopHomeView.l(this.loader.homeView).setAdapter(WeShopShopHomeView.n(this.loader.homeView));
        } else {
            WeShopShopHomeView.n(this.loader.homeView).setItems(WeShopShopHomeView.o(this.loader.homeView));
            WeShopShopHomeView.n(this.loader.homeView).notifyDataSetChanged();
            if(WeShopShopHomeView.p(this.loader.homeView)) {
                WeShopShopHomeView.a(this.loader.homeView, false);
            }
        }

    }
}
