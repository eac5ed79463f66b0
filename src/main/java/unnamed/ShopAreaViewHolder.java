/*
 * Holds the name text view of one area row; the view argument is unused.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopAroundView;

public final class ShopAreaViewHolder {
	TextView nameText;
	
	public ShopAreaViewHolder(WeShopAroundView listView){}
}
