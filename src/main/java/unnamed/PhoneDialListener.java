/*
 * Opens the dialer with the shop's phone number filled in when clicked, and does nothing if the
 * number is empty.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3411624.view.WeShopAroundDetailView;

public final class PhoneDialListener implements View.OnClickListener {
	private WeShopAroundDetailView detailView;
	/**
	 * The ShopDetail given at construction is used, not whatever detail the view holds later.
	 */
	private ShopDetail detail;

	@Override
	public final void onClick(View view) {
		if (!this.detail.phone.equals("")) {

			// ACTION_DIAL only fills in the number; the user still has to place the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri
					.parse("tel:" + this.detail.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);

		}
	}

	public PhoneDialListener(WeShopAroundDetailView detailview, ShopDetail shopdetail) {
		detailView = detailview;
		this.detail = shopdetail;
	}
}
