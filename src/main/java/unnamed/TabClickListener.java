/*
 * Switches the detail page to tab 0 on any click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class TabClickListener implements android.view.View.OnClickListener {
	private WeShopDetailPageView detailView;

	public TabClickListener(WeShopDetailPageView view) {
		detailView = view;
	}

	@Override
	public final void onClick(View view) {
		detailView.setTab(0);
	}
}
