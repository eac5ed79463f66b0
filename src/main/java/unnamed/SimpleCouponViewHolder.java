/*
 * Holds the icon, title and date views of a coupon_item_gift row; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.MyCouponActivity;

public final class SimpleCouponViewHolder {
	ImageView icon;
	TextView dateText;
	TextView title;

	SimpleCouponViewHolder(MyCouponActivity activity) {}
}
