/*
 * Submits the order cart to the server and routes the user by the reply. It first folds seller
 * remarks and selected coupons into query strings held by the cart view, then reads them back with
 * the cart id, receiver id and order identity to build the submit URL. The progress dialog shown
 * by CartSubmitClickListener is dismissed after the reply or on an exception. A successful reply
 * sets result code 10009 and opens either the pay screen or a finished screen, both with request
 * code 60234; a rejected one posts CartSubmitErrorRunnable to show the server message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.WeShopPayActivity;
import cn.zhui.client3411624.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitTask
  implements Runnable
{
  final CartSubmitRunnable task;
  
  CartSubmitTask(CartSubmitRunnable task)
  {
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    try
    {
      int i = 0;
      // Each note with a non-empty remark adds "&sellerComment_<shopId>=<remark>", with the remark
      // URL-encoded; for shop 7 with remark "a b" that is "&sellerComment_7=a+b".
      while (i < this.task.listener.cartView.sellerNotes.size())
      {
        if (!((SellerNote)this.task.listener.cartView.sellerNotes.get(i)).remark.equals("")) {
          WeShopOrderCartView.appendSellerComment(this.task.listener.cartView, "&sellerComment_" + ((SellerNote)this.task.listener.cartView.sellerNotes.get(Integer.valueOf(i))).shopId + "=" + URLEncoder.encode(((SellerNote)this.task.listener.cartView.sellerNotes.get(Integer.valueOf(i))).remark));
        }
        i += 1;
      }
      i = 0;
      while (i < this.task.listener.cartView.coupons.size())
      {
        // Only selected coupons with a real id count, and a couponId of -1 is skipped; shop 3 with
        // coupon 42 adds "&counponId_3=42".
        if ((((Coupon)this.task.listener.cartView.coupons.get(i)).selected) && (((Coupon)this.task.listener.cartView.coupons.get(Integer.valueOf(i))).couponId != -1)) {
          WeShopOrderCartView.appendCouponParam(this.task.listener.cartView, "&counponId_" + ((Coupon)this.task.listener.cartView.coupons.get(Integer.valueOf(i))).shopId + "=" + ((Coupon)this.task.listener.cartView.coupons.get(Integer.valueOf(i))).couponId);
        }
        i += 1;
      }
      BaseActivity activity = WeShopOrderCartView.getActivity(this.task.listener.cartView);
      String cartId = WeShopOrderCartView.getCartId(this.task.listener.cartView);
      // These are read after both loops, so the parameters appended above become part of the URL.
      String sellerComments = WeShopOrderCartView.getSellerCommentParams(this.task.listener.cartView);
      String couponParams = WeShopOrderCartView.getCouponParams(this.task.listener.cartView);
      long receiverId = WeShopOrderCartView.getReceiverId(this.task.listener.cartView);
      String orderIdentity = WeShopOrderCartView.getCartInfo(this.task.listener.cartView).orderIdentity;
      String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + UrlHelper.extension + "?CartID=" + cartId + sellerComments + couponParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + UrlHelper.getCommonParams(activity);
      OrderSubmitResponse response = new OrderSubmitResponse(HttpClient.request(activity, url, 0, true, false));
      WeShopOrderCartView.getProgressDialog(this.task.listener.cartView).dismiss();
      if (response.status.success)
      {
        Intent resultIntent = new Intent();
        // Set before either branch, so the calling screen receives 10009 whichever screen opens
        // next.
        WeShopOrderCartView.getActivity(this.task.listener.cartView).setResult(10009, resultIntent);
        // Orders that still have to be paid go to the pay screen
        if (response.needPay)
        {
          Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.task.listener.cartView), WeShopPayActivity.class);
          payIntent.putExtra("TIDs", response.tids);
          payIntent.putExtra("PayTypeList", response.payTypes);
          WeShopOrderCartView.getActivity(this.task.listener.cartView).startActivityForResult(payIntent, 60234);
          return;
        }
        Intent doneIntent = new Intent(WeShopOrderCartView.getActivity(this.task.listener.cartView), BaseActivity.class);
        ActionItem action = new ActionItem();
        action.actionType = 200003;
        doneIntent.putExtra("buyok", true);
        doneIntent.putExtra("ActionItem", action);
        WeShopOrderCartView.getActivity(this.task.listener.cartView).startActivityForResult(doneIntent, 60234);
        return;
      }
      WeShopOrderCartView.getHandler(this.task.listener.cartView).post(new CartSubmitErrorRunnable(this, response));
      return;
    }
    catch (Exception e)
    {
      WeShopOrderCartView.getProgressDialog(this.task.listener.cartView).dismiss();
      e.printStackTrace();
    }
  }
}
