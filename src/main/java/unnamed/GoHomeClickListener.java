/*
 * Click handler on the order screen that returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.main;
import cn.zhui.client3411624.view.WeShopMyOrderView;

public final class GoHomeClickListener
  implements View.OnClickListener
{
  private WeShopMyOrderView orderView;
  
  public GoHomeClickListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
    
    // setFlags comes first because it replaces all flags. With CLEAR_TOP plus SINGLE_TOP, a
    // running main instance has the screens above it cleared and receives the intent instead of
    // being recreated.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
  }
}
