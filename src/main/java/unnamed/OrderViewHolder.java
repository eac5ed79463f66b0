/*
 * Holds the views of one order row; OrderListAdapter fills the fields when it inflates the row and
 * stores the holder in the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopMyOrderView;

public final class OrderViewHolder
{
  TextView titleView;
  ImageView imageView;
  TextView priceView;
  TextView shopView;
  TextView dateView;
  TextView countView;
  TextView firstButton;
  TextView secondButton;
  
  OrderViewHolder(WeShopMyOrderView orderView) {}
}
