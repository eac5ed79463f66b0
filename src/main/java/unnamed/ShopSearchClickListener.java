/*
 * When the search area is tapped, shows the cursor and hides both the input hint and the separate
 * hint view, ready for typing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopAroundView;

public final class ShopSearchClickListener implements View.OnClickListener {
	
	private WeShopAroundView listView;
	
	public ShopSearchClickListener(WeShopAroundView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onClick(View v) { 
		WeShopAroundView.getSearchInput(listView).setCursorVisible(true);
		WeShopAroundView.getSearchInput(listView).setHint(null);
		WeShopAroundView.getHintView(listView).setVisibility(View.GONE);
	}
	
}
