/*
 * A holder for the views of the personal center's header row. The constructor ignores its owner
 * argument, so every field stays null until it is assigned from outside.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.component.LayoutImageView;
import cn.zhui.client3411624.component.RoundImageView;
import cn.zhui.client3411624.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder {

	RoundImageView avatar;
	TextView nameText;
	TextView phoneText;
	TextView addressText;
	TextView levelText;
	LinearLayout contentLayout;
	View dividerView;
	ImageView arrowIcon;
	LayoutImageView badgeImage;
	
	PersonalCenterHeaderHolder(WeShopPersonalCenterView owner) {
	}
	
}
