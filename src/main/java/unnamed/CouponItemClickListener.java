/*
 * Opens the action attached to a tapped coupon, if it has one, through ActionLauncher with the
 * application context.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
    
    private MyCouponActivity activity;
    
    public CouponItemClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Adapter positions run one ahead of coupon indexes, so tapping position 3 reads coupon 2.
        if (MyCouponActivity.getCoupons(this.activity).get(position - 1).actionItem != null) {
            ActionLauncher.launch(MyCouponActivity.getAppContext(this.activity), MyCouponActivity.getCoupons(this.activity)
                    .get(position - 1).actionItem, null);
        }
    }
}
