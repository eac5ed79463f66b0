/*
 * Receiver button handler for the order cart. With no receiver saved it opens the add-receiver
 * screen directly; otherwise it fetches receiver info on a new thread through ReceiverInfoTask.
 * Both paths use request code 60234, so ReceiverResultListener gets the result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopOrderCartView;

public final class ReceiverSelectClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView cartView;
  
  public ReceiverSelectClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }
  
  @Override
  public final void onClick(View view)
  {
    WeShopOrderCartView.getProgressDialog(this.cartView).show();
    // Without a saved receiver the user is sent to add the first one
    if (!WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver)
    {
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
      intent.putExtra("IsModify", false);
      intent.putExtra("IsFirst", true);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 211;
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
      // This path dismisses the dialog itself; on the other path ReceiverInfoTask does.
      WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
      return;
    }
    new Thread(new ReceiverInfoTask(this)).start();
  }
}
