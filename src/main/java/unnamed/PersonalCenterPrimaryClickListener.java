/*
 * A click handler for one personal center item. It launches the item's action from the adapter's
 * activity and then sets the center view's refresh flag to true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopPersonalCenterView;

final class PersonalCenterPrimaryClickListener implements View.OnClickListener {
	ShopItem item;
	PersonalCenterAdapter owner;
	
	PersonalCenterPrimaryClickListener(PersonalCenterAdapter owner, ShopItem item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		ActionLauncher.launch(owner.activity, item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(owner.centerView, true);
	}

}
