/*
 * Holds the single text view of a submit coupon row; the constructor argument is unused.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopOrderSubmitView;

public final class OrderSubmitItemHolder {
    TextView titleView;

    OrderSubmitItemHolder(WeShopOrderSubmitView view) {
        
    }

}
