/*
 * Holds the views of a coupon_item_action row, including both buttons, for CouponListAdapter; the
 * constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.MyCouponActivity;

public final class CouponViewHolder {
	ImageView icon;
	TextView title;
	TextView valueText;
	TextView priceText;
	TextView contentText;
	TextView useButton;
	TextView detailButton;
	TextView conditionHint;

	CouponViewHolder(MyCouponActivity activity) {}
}
