/*
 * Posted by CouponDrawRunnable when the draw status reports success. It closes the progress
 * dialog, then passes the drawn coupon from the response to the activity.
 */
package unnamed;

import cn.zhui.client3411624.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
    
    private CouponDrawRunnable host;
    private CouponDrawResponse response;
    
    CouponDrawSuccessRunnable(CouponDrawRunnable host, CouponDrawResponse response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public final void run() {
        // 获取成功
        MyCouponActivity.getProgressDialog(this.host.activity).dismiss();
        MyCouponActivity.onCouponDrawn(this.host.activity, response.coupon);
    }
}
