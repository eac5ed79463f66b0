/*
 * Handles the result of the receiver screens opened with request code 60234. An accepted receiver
 * is shown in the cart header and stored in the cart info and receiver id that submission and
 * freight calculation read. Freight is requested again through FreightCalcTask on a new thread
 * when the receiver id differs from the last one seen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopOrderCartView;

public final class ReceiverResultListener
  implements ActivityResultListener
{
  final WeShopOrderCartView cartView;
  
  public ReceiverResultListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only result codes 10002 and 10003 are handled; other results leave the cart as it is.
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      ReceiverInfo receiver = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      if (receiver != null)
      {
        WeShopOrderCartView.getReceiverNameView(this.cartView).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getReceiverAddressView(this.cartView).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getAddReceiverView(this.cartView).setVisibility(View.GONE);
        String label = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.receiver_label);
        // The mobile number is preferred over the phone number; with both empty, the name line
        // keeps its earlier text.
        if (!receiver.mobileNumber.equals("")) {
          WeShopOrderCartView.getReceiverNameView(this.cartView).setText(label + " " + receiver.receiverName + "  " + receiver.mobileNumber);
        } else if (!receiver.phoneNumber.equals("")) {
          WeShopOrderCartView.getReceiverNameView(this.cartView).setText(label + " " + receiver.receiverName + "  " + receiver.phoneNumber);
        }
        WeShopOrderCartView.getReceiverAddressView(this.cartView).setText(receiver.address);
        WeShopOrderCartView.setReceiverId(this.cartView, (long)receiver.receiverId);
        WeShopOrderCartView.getCartInfo(this.cartView).receiver = receiver;
        WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver = true;
        // The freight is recalculated only when the receiver changed
        if (WeShopOrderCartView.getLastReceiverId(this.cartView) != receiver.receiverId)
        {
          // The id is stored before the thread starts, so a repeated result with the same id does
          // not start a second calculation: last 12 and new 12 skip, new 15 starts one.
          WeShopOrderCartView.setLastReceiverId(this.cartView, receiver.receiverId);
          new Thread(new FreightCalcTask(this, receiver)).start();
        }
      }
    }
  }
}
