/*
 * Applies a successful search on the shop home page once SearchItemsLoader has stored the new
 * pairs. It closes the progress dialog, then builds a ShopHomeAdapter and attaches it to the list
 * if none exists yet. Otherwise it hands the pairs to the existing adapter and redraws.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopShopHomeView;

final class SearchResultsApplier implements Runnable {
    private SearchItemsLoader loader;

    SearchResultsApplier(SearchItemsLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        WeShopShopHomeView.getProgressDialog(this.loader.homeView).dismiss();
        if(WeShopShopHomeView.getAdapter(this.loader.homeView) == null) {
            WeShopShopHomeView.setAdapter(this.loader.homeView, new ShopHomeAdapter(this.loader.homeView, WeShopShopHomeView.getActivity(this.loader.homeView), WeShopShopHomeView.getPairs(this.loader.homeView)));
            WeShopShopHomeView.getList(this.loader.homeView).setAdapter(WeShopShopHomeView.getAdapter(this.loader.homeView));
        } else {
            WeShopShopHomeView.getAdapter(this.loader.homeView).setItems(WeShopShopHomeView.getPairs(this.loader.homeView));
            WeShopShopHomeView.getAdapter(this.loader.homeView).notifyDataSetChanged();
            // The searching flag is cleared only on this path, so a load that creates the adapter
            // leaves it as it was.
            if(WeShopShopHomeView.isSearching(this.loader.homeView)) {
                WeShopShopHomeView.setSearching(this.loader.homeView, false);
            }
        }

    }
}
