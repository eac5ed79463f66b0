/*
 * Caches the logo, discount, name, hours and distance views of one shop row for the shop list
 * adapter; the view argument is unused.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3411624.component.RoundImageView;
import cn.zhui.client3411624.view.WeShopAroundView;

public final class ShopListItemHolder 
{
	RoundImageView logoImage;
	TextView discountText;
	TextView nameText;
	TextView hoursText;
	TextView distanceText;
	
	public ShopListItemHolder(WeShopAroundView listView){}
}
