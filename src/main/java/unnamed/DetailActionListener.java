/*
 * Handles the detail page's action button in two modes. While the remark panel is collapsed, it
 * shows the panel, flips the arrow and runs an ExpandAnimTask. Otherwise it builds a buy request
 * from the chosen SKU and quantity and launches it, but only if checkLogin passes.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class DetailActionListener implements android.view.View.OnClickListener {
	private WeShopDetailPageView detailView;

	public DetailActionListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onClick(View view) {
		if (WeShopDetailPageView.isRemarkCollapsed(detailView)) {
			WeShopDetailPageView.getRemarkContainer(detailView).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11, so older devices expand the panel without
			// turning the arrow.
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getExpandArrow(detailView).setRotation(180.0F);
			}
			new ExpandAnimTask(detailView)
					.execute(new Integer[] { Integer.valueOf(Math
							.abs(WeShopDetailPageView.getRemarkContainer(detailView).getHeight())),
							Integer.valueOf(15) });
		} else if (ImageUtils.checkLogin((Context) WeShopDetailPageView.getActivity(detailView))) {
			// A buy parameter P with SKU 5 and quantity 2 becomes P&SkuID=5&BuyCount=2.
			String url = WeShopDetailPageView.getBuyActionItem(detailView).actionParam + "&SkuID="
					+ WeShopDetailPageView.skuId(detailView) + "&BuyCount="
					+ WeShopDetailPageView.quantityPicker(detailView).getValue();
			ActionItem item = new ActionItem();
			item.actionType = 230;
			item.actionParam = url;
			ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), item,
					null);
		}
	}
}
