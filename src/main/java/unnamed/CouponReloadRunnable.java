/*
 * Calls the activity's reloadCoupons when run and holds no other state. It behaves the same as
 * CouponRefreshRunnable.
 */
package unnamed;

import cn.zhui.client3411624.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
    
    private MyCouponActivity activity;
    
    public CouponReloadRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyCouponActivity.reloadCoupons(this.activity);
    }
}
