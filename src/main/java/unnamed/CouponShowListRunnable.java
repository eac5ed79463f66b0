/*
 * Posted by CouponLoadRunnable when coupons were loaded. It shows the list view, hides the empty
 * view, and sets a CouponListAdapter over the activity's current coupon list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.MyCouponActivity;

final class CouponShowListRunnable implements Runnable {
    
    private CouponLoadRunnable host;
    
    CouponShowListRunnable(CouponLoadRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(this.host.activity).setVisibility(View.VISIBLE);
        MyCouponActivity.getEmptyView(this.host.activity).setVisibility(View.GONE);
        // Each run builds a new adapter rather than updating one that is already set.
        MyCouponActivity.getListView(this.host.activity).setAdapter(new CouponListAdapter(
                this.host.activity, MyCouponActivity.getAppContext(this.host.activity),
                MyCouponActivity.getCoupons(this.host.activity)));
    }
}
