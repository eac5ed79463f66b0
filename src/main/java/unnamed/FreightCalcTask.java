/*
 * Job started on a new thread by ReceiverResultListener when the receiver changes. It asks the
 * server for the cart's freight to the receiver's city and hands the parsed reply to
 * FreightResultRunnable on the cart view's handler.
 */
package unnamed;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopOrderCartView;

final class FreightCalcTask
  implements Runnable
{
  final ReceiverResultListener owner;
  private ReceiverInfo receiver;
  
  FreightCalcTask(ReceiverResultListener owner, ReceiverInfo receiver)
  {
    this.owner = owner;
    this.receiver = receiver;
  }
  
  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopOrderCartView.getActivity(this.owner.cartView);
      String cartId = WeShopOrderCartView.getCartId(this.owner.cartView);
      int cityId = this.receiver.cityId;
      // The receiver id comes from the cart view, which ReceiverResultListener updates before
      // starting this task, while the city comes from the receiver given here.
      long receiverId = WeShopOrderCartView.getReceiverId(this.owner.cartView);
      String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlHelper.extension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + UrlHelper.getCommonParams(activity);
      FreightResponse response = new FreightResponse(HttpClient.request(activity, url, 0, true, false));
      // View updates are left to the posted runnable instead of being done on this thread.
      WeShopOrderCartView.getHandler(this.owner.cartView).post(new FreightResultRunnable(this, response));
      return;
    }
    catch (Exception e)
    {
      // A failure is logged and told; the shown freight and total stay as they were.
      e.printStackTrace();
      ActionLauncher.showMessage(WeShopOrderCartView.getActivity(this.owner.cartView), WeShopOrderCartView.getActivity(this.owner.cartView).getString(R.string.connect_failed), null);
    }
  }
}
