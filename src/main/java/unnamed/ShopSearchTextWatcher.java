/*
 * Reloads the unfiltered shop list whenever the search box becomes empty: the keyword is cleared,
 * the page is reset to one, the list is emptied, and the load task starts on a new thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3411624.view.WeShopAroundView;

public final class ShopSearchTextWatcher implements TextWatcher {
	
	private WeShopAroundView listView;
	
	public ShopSearchTextWatcher(WeShopAroundView listView){
		this.listView = listView;
	}
	
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every edit that leaves the box empty, including text cleared from code.
		if(s.length()<= 0) {
			WeShopAroundView.setKeyword(listView, "");
        	WeShopAroundView.setCurrentPage(listView, 1);
        	WeShopAroundView.getShops(listView).clear();
        	new Thread(WeShopAroundView.getLoadTask(listView)).start();
        }
	}
	
	@Override
	public final void afterTextChanged(Editable s){}
}
