/*
 * Requests one page from the shop's WsSearchItems endpoint, using the view's current page and this
 * loader's category, tag and keywords, and parses the reply into a SearchResponse. On success it
 * adds the items to the view's loaded list, rebuilds the pairs, stores the page position and sets
 * the all-loaded flag, then posts SearchResultsApplier. A failed status posts
 * SearchFailureHandler, and any exception posts ProgressDismissTask.
 */
package unnamed;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopShopHomeView;

import java.net.URLEncoder;

/**
 * Fetches one page of search results. No view is touched here; every outcome is posted to the home
 * view's handler.
 */
public final class SearchItemsLoader implements Runnable {
    /**
     * Package-visible so the three posted tasks can reach the same home view.
     */
    final WeShopShopHomeView homeView;
    private long categoryId;
    private String tag;
    private String keywords;

    public SearchItemsLoader(WeShopShopHomeView homeView, long categoryId, String tag, String keywords) {
        this.homeView = homeView;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopShopHomeView.getActivity(this.homeView);
            String actionParam = WeShopShopHomeView.getItem(this.homeView).actionParam;
            int currentPage = WeShopShopHomeView.getPage(this.homeView);
            // Page size is fixed at 20. Tag and keywords are URL-encoded, and the action param is
            // added as it is. For example, category 5, an empty tag, keywords tea and page 2 give
            // cid=5&tag=&keywords=tea&CurrentPage=2&PageSize=20, followed by the common params.
            String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/shop/WsSearchItems." + UrlHelper.extension + "?" + actionParam + "&cid=" + this.categoryId + "&tag=" + URLEncoder.encode(this.tag) + "&keywords=" + URLEncoder.encode(this.keywords) + "&CurrentPage=" + currentPage + "&PageSize=" + 20 + UrlHelper.getCommonParams(activity);
            SearchResponse response = new SearchResponse(HttpClient.request(activity, url, 0, true, false));
            if(response.status.success) {
                WeShopShopHomeView.getLoadedItems(this.homeView).addAll(response.items);
                // With pairAll set, every item loaded so far is paired; otherwise only this page's
                // items are.
                if(WeShopShopHomeView.isPairAll(this.homeView)) {
                    WeShopShopHomeView.setPairs(this.homeView, WeShopShopHomeView.pairItems(this.homeView, WeShopShopHomeView.getLoadedItems(this.homeView)));
                    WeShopShopHomeView.setPairAll(this.homeView, false);
                } else {
                    WeShopShopHomeView.setPairs(this.homeView, WeShopShopHomeView.pairItems(this.homeView, response.items));
                }

                WeShopShopHomeView.setPage(this.homeView, response.pageInfo.currentPage);
                WeShopShopHomeView.setPageCount(this.homeView, response.pageInfo.pageCount);
                // A page equal to the page count marks the end, so page 3 of 3 sets allLoaded and
                // page 2 of 3 clears it.
                if(WeShopShopHomeView.getPage(this.homeView) == WeShopShopHomeView.getPageCount(this.homeView)) {
                    WeShopShopHomeView.getList(this.homeView).allLoaded = true;
                } else {
                    WeShopShopHomeView.getList(this.homeView).allLoaded = false;
                }

                WeShopShopHomeView.setPairAll(this.homeView, false);
                WeShopShopHomeView.getHandler(this.homeView).post(new SearchResultsApplier(this));
            } else {
                WeShopShopHomeView.getHandler(this.homeView).post(new SearchFailureHandler(this, response));
            }
        } catch (Exception e) {
            // Errors here only close the progress dialog; no message is shown.
            WeShopShopHomeView.getHandler(this.homeView).post(new ProgressDismissTask(this));
            e.printStackTrace();
        }

    }
}
