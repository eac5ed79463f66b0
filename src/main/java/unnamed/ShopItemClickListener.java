/*
 * Opens the detail of the tapped nearby shop by running a detail task with a new action of type
 * 281 and the shop's id. The position indexes the view's shop list directly, so that list must
 * match the adapter's rows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.view.WeShopAroundView;

public final class ShopItemClickListener implements AdapterView.OnItemClickListener {
	
	private WeShopAroundView listView;
	
	public ShopItemClickListener(WeShopAroundView listView){
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int position, long id)
	{
		ActionItem action = new ActionItem();
		action.actionType = 281;
		new ShopDetailTask(WeShopAroundView.getActivity(listView), action, 
				1,
				((NearbyShopItem) WeShopAroundView.getShops(listView).get(position)).id,
				null, null, null).execute();
	}
	
}
