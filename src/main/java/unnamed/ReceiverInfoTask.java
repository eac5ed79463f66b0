/*
 * Job started on a new thread by ReceiverSelectClickListener when a receiver already exists. It
 * fetches the receiver info and opens the receiver screen with it, using request code 60234, which
 * ReceiverResultListener handles.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopOrderCartView;

final class ReceiverInfoTask
  implements Runnable
{
  private ReceiverSelectClickListener owner;
  
  ReceiverInfoTask(ReceiverSelectClickListener owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    try
    {
      ReceiverInfoResponse receiverInfo = ApiClient.getReceiverInfo(WeShopOrderCartView.getActivity(this.owner.cartView));
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.owner.cartView), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 210;
      intent.putExtra("ReceiverInfo", receiverInfo);
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderCartView.getActivity(this.owner.cartView).startActivityForResult(intent, 60234);
      // The progress dialog shown by the click listener is dismissed here on success and in the
      // catch block on an exception.
      WeShopOrderCartView.getProgressDialog(this.owner.cartView).dismiss();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderCartView.getProgressDialog(this.owner.cartView).dismiss();
    }
  }
}
