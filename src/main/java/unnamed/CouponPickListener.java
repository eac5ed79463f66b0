/*
 * Handles a tap in the order view's coupon dialog. It stores the picked coupon's id in the order
 * request, closes the dialog and reprices the order on a background thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.view.WeShopOrderSubmitView;

/** A coupon picked for the order: the order is priced again with it. */
public final class CouponPickListener implements AdapterView.OnItemClickListener {
	final WeShopOrderSubmitView view;

	public CouponPickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView parent, View row, int position, long id) {
		// The id is stored before the thread starts, so the reprice task sees the new coupon.
		WeShopOrderSubmitView.getOrderRequest(view).couponId = ((CartCouponItem) parent.getItemAtPosition(position)).id;
		WeShopOrderSubmitView.getCouponDialog(view).dismiss();
		WeShopOrderSubmitView.getProgressDialog(view).show();
		new Thread(new OrderRepriceTask(this)).start();
	}
}
