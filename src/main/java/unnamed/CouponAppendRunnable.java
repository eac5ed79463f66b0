/*
 * Posted by CouponPageLoadRunnable once its merged coupon list is non-empty, so that the
 * activity's showList runs on the handler.
 */
package unnamed;

import cn.zhui.client3411624.MyCouponActivity;

final class CouponAppendRunnable implements Runnable {
    
    private CouponPageLoadRunnable host;
    
    CouponAppendRunnable(CouponPageLoadRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MyCouponActivity.showList(this.host.activity);
    }
}
