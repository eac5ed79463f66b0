/*
 * Sends a draw request for one coupon key and reports the outcome through the activity's handler.
 * A successful status posts CouponDrawSuccessRunnable with the parsed answer. Any other status
 * posts CouponDrawFailureRunnable with that answer. An exception posts the failure runnable with
 * null, which makes it show the connection failure text. Both result runnables close the
 * activity's progress dialog.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client3411624.MyCouponActivity;

public final class CouponDrawRunnable implements Runnable {
    
    /**
     * Read by the posted result runnables to reach the activity's dialog, context and handler.
     */
    final MyCouponActivity activity;
    
    private String couponKey;
    
    public CouponDrawRunnable(MyCouponActivity activity, String couponKey) {
        this.activity = activity;
        this.couponKey = couponKey;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getAppContext(this.activity);
            
            // The key goes into the query string URL-encoded.
            String url = UrlHelper.getBaseUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key="
                    + URLEncoder.encode(couponKey, "UTF-8") + UrlHelper.getCommonParams(context);
            
            CouponDrawResponse couponDrawResponse = new CouponDrawResponse(
                    HttpClient.request(context, url, 0, true, false));
            
            if (couponDrawResponse.status.success) {
                MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this, couponDrawResponse));
            } else {
                MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureRunnable(this, couponDrawResponse));
            }
        } catch (Exception e) {
            // A failed request is a failed draw, with no answer to show.
            e.printStackTrace();
            MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureRunnable(this, null));
        }
    }
}
