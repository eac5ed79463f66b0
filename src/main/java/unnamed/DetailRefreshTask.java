/*
 * Copies a loaded shop detail into the detail view's widgets and the activity title. It does
 * nothing until the view holds a detail. Each string field is compared with the empty string, so
 * every one of them must be non-null. Most empty fields leave their widget as it was, while the
 * title, hours and phone fall back to default text.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAroundDetailView;

public final class DetailRefreshTask implements Runnable {
	private WeShopAroundDetailView detailView;

	@Override
	public final void run() {
		if (WeShopAroundDetailView.getDetail(detailView) != null) {

			// A non-empty name sets both the name text and the activity title; an empty one only
			// resets the title to a string resource.
			if (!WeShopAroundDetailView.getDetail(detailView).name.equals("")) {
				WeShopAroundDetailView.getNameText(detailView).setText(WeShopAroundDetailView.getDetail(detailView).name);
				WeShopAroundDetailView.getActivity(detailView).updateTitle(WeShopAroundDetailView.getDetail(detailView).name, null);
			} else {
				WeShopAroundDetailView.getActivity(detailView).setTitle(R.string.weshop_shopdetail);
			}
			if (!WeShopAroundDetailView.getDetail(detailView).logoUrl.equals("")) {
				WeShopAroundDetailView.getActivity(detailView).imageLoader.loadImage(WeShopAroundDetailView.getActivity(detailView), WeShopAroundDetailView.getDetail(detailView).logoUrl, 
						WeShopAroundDetailView.getLogoImage(detailView), 70, 70, "", 0);
			}
			// Hours always get the fixed label prefix, followed by either the value or a
			// placeholder, so this widget is set on every run.
			if (!WeShopAroundDetailView.getDetail(detailView).businessHours.equals("")) {
				WeShopAroundDetailView.getHoursText(detailView).setText(
						"营业时间: " + WeShopAroundDetailView.getDetail(detailView).businessHours);
			} else {
				WeShopAroundDetailView.getHoursText(detailView).setText("营业时间: 暂无");
			}
			if (!WeShopAroundDetailView.getDetail(detailView).summary.equals("")) {
				WeShopAroundDetailView.getSummaryText(detailView).setText(WeShopAroundDetailView.getDetail(detailView).summary);
			}
			if (!WeShopAroundDetailView.getDetail(detailView).address.equals("")) {
				WeShopAroundDetailView.getAddressText(detailView).setText(WeShopAroundDetailView.getDetail(detailView).address);
			}
			if (!WeShopAroundDetailView.getDetail(detailView).phone.equals("")) {
				WeShopAroundDetailView.getPhoneText(detailView).setText(WeShopAroundDetailView.getDetail(detailView).phone);
			} else {
				// An empty phone shows the not_filled_in resource rather than keeping old text.
				WeShopAroundDetailView.getPhoneText(detailView).setText(R.string.not_filled_in);
			}
			// A non-empty detail URL is loaded into the embedded WebView, and an empty one leaves
			// it unloaded.
			if (!WeShopAroundDetailView.getDetail(detailView).detailUrl.equals("")) {
				WeShopAroundDetailView.getDetailWebView(detailView).loadUrl(WeShopAroundDetailView.getDetail(detailView).detailUrl);
			}
			if (!WeShopAroundDetailView.getDetail(detailView).category.equals("")) {
				WeShopAroundDetailView.getCategoryText(detailView).setText(WeShopAroundDetailView.getDetail(detailView).category);
			}

			// Only discount type 1 sets the badge text on a red background; any other value hides
			// the badge with INVISIBLE, which keeps its layout space.
			switch (WeShopAroundDetailView.getDetail(detailView).discountType) {
			case 1:
				WeShopAroundDetailView.getDiscountBadge(detailView).setText("折");
				WeShopAroundDetailView.getDiscountBadge(detailView).setBackgroundColor(
						detailView.getResources().getColor(R.color.red_normal));
				break;

			default:
				WeShopAroundDetailView.getDiscountBadge(detailView).setVisibility(View.INVISIBLE);
			}

		}
	}

	public DetailRefreshTask(WeShopAroundDetailView detailview) {
		detailView = detailview;
	}
}
