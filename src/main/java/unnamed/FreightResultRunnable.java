/*
 * Applies a freight reply to the order cart: it writes each seller group's freight text, refreshes
 * the list, and recomputes the shown total. A rejected reply only shows its status message.
 */
package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopOrderCartView;

import java.util.ArrayList;

final class FreightResultRunnable
  implements Runnable
{
  private FreightCalcTask owner;
  private FreightResponse result;
  
  FreightResultRunnable(FreightCalcTask owner, FreightResponse result)
  {
    this.owner = owner;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    if (this.result.status.success)
    {
      // Show the freight of each seller group in the cart
      int i = 0;
      while (i < this.owner.owner.cartView.cartGroups.size())
      {
        // The first entry of each group is the row that carries the freight text. Its type is
        // matched against each item's sellerId, and when several items match, the last one's text
        // stays.
        OrderCartInfo cartInfo = (OrderCartInfo)((ArrayList)this.owner.owner.cartView.cartGroups.get(i)).get(0);
        int j = 0;
        while (j < this.result.items.size())
        {
          if (cartInfo.type == ((FreightItem)this.result.items.get(j)).sellerId) {
            switch (((FreightItem)this.result.items.get(j)).result.code)
            {
            // Codes -1 and 0 show the freight label with the server message as detail; code 1
            // shows the message as name and the formatted fee as detail; other codes leave the row
            // as it was.
            case -1:
            case 0:
              cartInfo.name = WeShopOrderCartView.getActivity(this.owner.owner.cartView).getResources().getString(R.string.freight_label);
              cartInfo.detail = ((FreightItem)this.result.items.get(j)).result.message;
              break;
            case 1:
              cartInfo.name = ((FreightItem)this.result.items.get(j)).result.message;
              cartInfo.detail = ((FreightItem)this.result.items.get(j)).result.fee.format();
              break;
            default:
              break;
            }
          }
          j += 1;
        }
        i += 1;
      }
      WeShopOrderCartView.getAdapter(this.owner.owner.cartView).notifyDataSetChanged();
      i = 0;
      while (i < this.result.items.size())
      {
        FreightResult freight = ((FreightItem)this.result.items.get(i)).result;
        // Only positive codes with a non-empty fee value reach updateFreight, passed as a parsed
        // double.
        if ((freight.code > 0) && (freight.fee != null) && (freight.fee.value != null) && (!freight.fee.value.equals(""))) {
          WeShopOrderCartView.updateFreight(this.owner.owner.cartView, Double.parseDouble(freight.fee.value));
        }
        i += 1;
      }
      // The total is goods minus discount plus freight, to two decimals: goods 100, discount 5.5
      // and freight 8 give the prefix followed by "102.50".
      WeShopOrderCartView.getTotalView(this.owner.owner.cartView).setText(WeShopOrderCartView.getTotalPrefix(this.owner.owner.cartView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderCartView.getGoodsTotal(this.owner.owner.cartView) - WeShopOrderCartView.getDiscount(this.owner.owner.cartView) + WeShopOrderCartView.getFreight(this.owner.owner.cartView)) }));
    }
    else
    {
      WeShopOrderCartView.showMessage(this.owner.owner.cartView, WeShopOrderCartView.getActivity(this.owner.owner.cartView), this.result.status.message);
    }
  }
}
