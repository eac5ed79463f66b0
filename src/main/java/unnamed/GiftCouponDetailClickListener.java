package unnamed;

import android.view.View;

import cn.zhui.client3411624.MyCouponActivity;

/**
 * Detail action for a type 2 row with a nonzero id. It makes the same call as CouponDetailClickListener.
 */
final class GiftCouponDetailClickListener implements View.OnClickListener {

	private CouponListAdapter adapter;
	private CouponItem coupon;

	GiftCouponDetailClickListener(CouponListAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View view) {
		MyCouponActivity.showCouponDetail(adapter.activity, coupon.id);
	}

}
