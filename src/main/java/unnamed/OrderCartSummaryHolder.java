/*
 * Holds the single text view of a coupon row; the constructor argument is ignored.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopOrderCartView;

public final class OrderCartSummaryHolder {
    TextView titleView;

    OrderCartSummaryHolder(WeShopOrderCartView parentView) {
        
    }
}
