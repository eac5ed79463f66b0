/*
 * Switches the detail page to tab 2 on click; it differs from the tab 1 listener only in the
 * index.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

/**
 * 商品详情页-tab点击
 */
public final class DetailTab2ClickListener implements View.OnClickListener {

	private WeShopDetailPageView detailView;

	
	public DetailTab2ClickListener(WeShopDetailPageView wsdpView) {
		super();
		this.detailView = wsdpView;
	}


	@Override
	public void onClick(View v) {
		detailView.setTab(2);

	}
}
