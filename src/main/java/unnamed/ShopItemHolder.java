/*
 * Holds the views of one two-cell product row, found once by ShopHomeAdapter and kept as the row's
 * tag. Each side has a row container, image box, image, title and price.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopShopHomeView;

public final class ShopItemHolder {
    LinearLayout leftRow;
    ImageView leftImage;
    RelativeLayout leftImageBox;
    TextView leftTitle;
    TextView leftPrice;
    RelativeLayout rightImageBox;
    LinearLayout rightRow;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightPrice;

    ShopItemHolder(WeShopShopHomeView weShopShopHomeView) {
    }
}
