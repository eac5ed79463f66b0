/*
 * Confirm handler for an order's second action button: it completes the parameters of the group's
 * actions, marks the second action confirmed and launches it with the order view's callback.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeShopMyOrderView;

final class OrderActionConfirmListener
  implements DialogInterface.OnClickListener
{
  private OrderSecondButtonClickListener owner;
  
  OrderActionConfirmListener(OrderSecondButtonClickListener owner)
  {
    this.owner = owner;
  }
  
  /**
   * Each parameter is appended only when its name is absent, because the ActionItem objects stay
   * on the group and a second confirm would otherwise repeat them; "type=2" becomes
   * "type=2&itemid=55&OID=9" for item 55 of order 9.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Add the item, order and seller parameters before launching the action
    if (((ActionItem)this.owner.group.actions.get(1)).actionParam.indexOf("itemid") < 0)
    {
      ActionItem action = (ActionItem)this.owner.group.actions.get(1);
      action.actionParam = (action.actionParam + "&itemid=" + ((OrderItem)this.owner.group.items.get(0)).itemId);
    }
    if (((ActionItem)this.owner.group.actions.get(1)).actionParam.indexOf("OID") < 0)
    {
      ActionItem action = (ActionItem)this.owner.group.actions.get(1);
      action.actionParam = (action.actionParam + "&OID=" + ((OrderItem)this.owner.group.items.get(0)).orderId);
    }
    // The seller id goes on the first action, not on the one launched here.
    if (((ActionItem)this.owner.group.actions.get(0)).actionParam.indexOf("toUID") < 0)
    {
      ActionItem action = (ActionItem)this.owner.group.actions.get(0);
      action.actionParam = (action.actionParam + "&toUID=" + this.owner.group.sellerUid);
    }
    ((ActionItem)this.owner.group.actions.get(1)).confirmed = true;
    ActionLauncher.launchWithParam(this.owner.adapter.activity, (ActionItem)this.owner.group.actions.get(1), WeShopMyOrderView.getActionCallback(this.owner.adapter.orderView), null, null);
  }
}
