/*
 * When an area is tapped, records it as the selected area, closes the area dialog, and restarts
 * the shop search from page one with an emptied list on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.view.WeShopAroundView;

public final class ShopAreaItemClickListener implements AdapterView.OnItemClickListener {
	
	private WeShopAroundView listView;
	
	public ShopAreaItemClickListener(WeShopAroundView listView){
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
		WeShopAroundView.setSelectedArea(listView, (AreaItem) WeShopAroundView.getAreaList(listView).get(position));
		WeShopAroundView.getAreaDialog().dismiss();
    	WeShopAroundView.setCurrentPage(listView, 1);
    	// The list is cleared first because fetched pages are appended to it.
    	WeShopAroundView.getShops(listView).clear();
    	WeShopAroundView.getAreaNameView(listView).setText(WeShopAroundView.getSelectedArea(listView).name);
    	new Thread(WeShopAroundView.getLoadTask(listView)).start();
	}
	
}
