package unnamed;

import android.view.View;

import cn.zhui.client3411624.MyCouponActivity;

/**
 * Use action for a type 2 row with a nonzero id. It makes the same call as CouponUseClickListener.
 */
final class GiftCouponUseClickListener implements View.OnClickListener {

	private CouponListAdapter adapter;
	private CouponItem coupon;

	GiftCouponUseClickListener(CouponListAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View view) {
		MyCouponActivity.useCoupon(adapter.activity, coupon.id);
	}

}
