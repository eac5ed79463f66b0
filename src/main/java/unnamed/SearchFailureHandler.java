/*
 * Runs after the server reports a failed search: it closes the progress dialog and shows the
 * response's status message on the home view's activity.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopShopHomeView;

final class SearchFailureHandler implements Runnable {
    private SearchItemsLoader loader;
    private SearchResponse result;

    SearchFailureHandler(SearchItemsLoader loader, SearchResponse result) {
        this.loader = loader;
        this.result = result;
    }

    public final void run() {
        WeShopShopHomeView.getProgressDialog(this.loader.homeView).dismiss();
        WeShopShopHomeView.showMessage(this.loader.homeView, WeShopShopHomeView.getActivity(this.loader.homeView), this.result.status.message);
        // With no adapter created yet, the list is left with none; an existing adapter keeps its
        // earlier rows.
        if(WeShopShopHomeView.getAdapter(this.loader.homeView) == null) {
            WeShopShopHomeView.getList(this.loader.homeView).setAdapter(null);
        }

    }
}
