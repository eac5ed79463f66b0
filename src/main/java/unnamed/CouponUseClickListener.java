/*
 * Uses one coupon. On click it hands the adapter's activity and the bound coupon's id to
 * MyCouponActivity.useCoupon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.MyCouponActivity;

final class CouponUseClickListener implements View.OnClickListener {

	private CouponListAdapter adapter;
	private CouponItem coupon;

	CouponUseClickListener(CouponListAdapter adapter, CouponItem coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	@Override
	public final void onClick(View view) {
		MyCouponActivity.useCoupon(adapter.activity, coupon.id);
	}

}
