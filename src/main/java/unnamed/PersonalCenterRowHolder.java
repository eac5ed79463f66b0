/*
 * A holder for a list row made of two cells, each with a layout, icon, title and text. The owner
 * argument is ignored, and the fields start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopPersonalCenterView;

public final class PersonalCenterRowHolder {
	
	LinearLayout row1;
	LinearLayout row2;
	ImageView icon1;
	ImageView icon2;
	TextView title1;
	TextView text1;
	TextView title2;
	TextView text2;
	
	PersonalCenterRowHolder(WeShopPersonalCenterView owner) {
	}

}
