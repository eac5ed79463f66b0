/*
 * Switches the detail page to tab 1 on click, through the page's own setTab method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

/**
 * 商品详情页-tab点击
 */
public final class DetailTab1ClickListener implements View.OnClickListener {
	public DetailTab1ClickListener(WeShopDetailPageView detailView) {
		super();
		this.detailView = detailView;
	}

	private WeShopDetailPageView detailView;

	@Override
	public void onClick(View v) {
		detailView.setTab(1);

	}
}
