/*
 * Loads one page of 20 coupons for the activity's current page and keeps the parsed response on
 * the activity. It merges the page's coupons into the activity's list, then posts
 * CouponAppendRunnable or CouponEmptyRunnable to the handler. Page 1 replaces the list, later
 * pages append to it, and extra coupons from the response are appended in both cases. The total
 * page count decides the list view's hasMore flag. A failed status or an exception posts nothing.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3411624.MyCouponActivity;

public final class CouponPageLoadRunnable implements Runnable {
    
    final MyCouponActivity activity;
    
    public CouponPageLoadRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getAppContext(this.activity);
            int currentPage = MyCouponActivity.getCurrentPage(this.activity);
            
            String url = UrlHelper.getBaseUrl(context, "")
                    + "/weshop/coupon/wsusercouponlist.json"
                    + "?&CurrentPage=" + currentPage + "&PageSize=20"
                    + UrlHelper.getCommonParams(context);
            
            // Stored first; every later step reads the response back through getLoadedResponse.
            MyCouponActivity.setLoadedResponse(this.activity, new CouponListResponse(
                    HttpClient.request(context, url, 0, true, false)));
            
            if (MyCouponActivity.getLoadedResponse(this.activity).status.success) {
                // Without page info, the totals keep whatever values they held before.
                if (MyCouponActivity.getLoadedResponse(this.activity).pageInfo != null) {
                    MyCouponActivity.setTotalPages(this.activity, MyCouponActivity.getLoadedResponse(this.activity).pageInfo.totalPages);
                    MyCouponActivity.setTotalCount(this.activity, MyCouponActivity.getLoadedResponse(this.activity).pageInfo.totalCount);
                }
                
                // A list with no own coupons has 0 pages, so page 1 is already past the last.
                if (MyCouponActivity.getCurrentPage(this.activity) >= MyCouponActivity.getTotalPages(this.activity)) {
                    // Example: on page 3 of 3 totals, hasMore is cleared here; on page 2 of 3 the
                    // else branch sets it.
                    MyCouponActivity.getListView(this.activity).hasMore = false;
                } else {
                    MyCouponActivity.getListView(this.activity).hasMore = true;
                }
                
                // Page 1 replaces the list, so reloading from the first page drops earlier pages.
                // Page 2 and later add to the list that page 1 set.
                if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
                    MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getLoadedResponse(this.activity).coupons);
                } else {
                    MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getLoadedResponse(this.activity).coupons);
                }
                
                // Extra coupons are added on every page, after that page's own coupons.
                if (MyCouponActivity.getLoadedResponse(this.activity).extraCoupons != null && 
                        MyCouponActivity.getLoadedResponse(this.activity).extraCoupons.size() > 0) {
                    MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getLoadedResponse(this.activity).extraCoupons);
                }
                
                // This is checked after merging, so a page with no own coupons but some extra ones
                // still shows the list.
                if (MyCouponActivity.getCoupons(this.activity) != null && 
                        MyCouponActivity.getCoupons(this.activity).size() > 0) {
                    MyCouponActivity.getHandler(this.activity).post(new CouponAppendRunnable(this));
                } else {
                    MyCouponActivity.getHandler(this.activity).post(new CouponEmptyRunnable(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
