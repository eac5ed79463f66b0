/*
 * Posted by CouponPageLoadRunnable when the merged coupon list is null or empty. It hides the list
 * view and shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.MyCouponActivity;

final class CouponEmptyRunnable implements Runnable {
    
    private CouponPageLoadRunnable host;
    
    CouponEmptyRunnable(CouponPageLoadRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(this.host.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(this.host.activity).setVisibility(View.VISIBLE);
    }
}
