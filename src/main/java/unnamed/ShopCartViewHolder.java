/*
 * Caches the child views of one cart row so that a recycled row need not look them up again; the
 * cart view argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopCartView;

public final class ShopCartViewHolder {
    LinearLayout detailLayout;
    LinearLayout itemLayout;
    ImageView arrowView;
    TextView badgeText;
    TextView countText;
    TextView nameText;
    TextView priceText;
    TextView statusText;
    TextView timeText;
    TextView totalText;

	ImageView shopIcon;

	ShopCartViewHolder(WeShopCartView cartView) {}
}
