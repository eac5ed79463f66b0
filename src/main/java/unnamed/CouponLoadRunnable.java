/*
 * Fetches the user's coupon list in one request with ft=-2 and no paging, and stores it on the
 * activity. It then posts either CouponShowListRunnable or CouponShowEmptyRunnable to the
 * activity's handler. The activity's list is replaced, not appended to. A failed status posts
 * nothing, and an exception is only logged, so the views stay as they were.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3411624.MyCouponActivity;

public final class CouponLoadRunnable implements Runnable {
    
    final MyCouponActivity activity;
    
    public CouponLoadRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getAppContext(this.activity);
            
            String url = UrlHelper.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2"
                    + UrlHelper.getCommonParams(context);
            
            CouponListResponse couponListResponse = new CouponListResponse(
                    HttpClient.request(context, url, 0, true, false));
            
            if (couponListResponse.status.success) {
                
                MyCouponActivity.setCoupons(this.activity, couponListResponse.coupons);
                // Null and empty both count as no coupons and lead to the empty view.
                if (MyCouponActivity.getCoupons(this.activity) != null && 
                        MyCouponActivity.getCoupons(this.activity).size() > 0) {
                    MyCouponActivity.getHandler(this.activity).post(new CouponShowListRunnable(this));
                } else {
                    MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyRunnable(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
