/*
 * Holds the five views of a coupon_item row so CouponListAdapter can refill it; the constructor
 * stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.MyCouponActivity;

public final class CouponTypeOneViewHolder {
	ImageView icon;
	TextView title;
	TextView valueText;
	TextView conditionText;
	TextView rangeText;

	CouponTypeOneViewHolder(MyCouponActivity activity) {}
}
