/*
 * Sends the add-to-cart request on the worker thread started by AddToCartClickListener. It reads
 * item, SKU and quantity from the detail page and parses the reply as a CartCountResult. Its UI
 * work goes through the page's handler as AddToCartSuccessRunnable, AddToCartFailRunnable or
 * AddToCartErrorRunnable.
 */
package unnamed;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable
{
	final AddToCartClickListener owner;

	AddToCartRunnable(AddToCartClickListener owner)
	{
		this.owner=owner;
	}
	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopDetailPageView.getActivity(this.owner.view);
			long itemId = WeShopDetailPageView.itemId(this.owner.view);
			long skuId = WeShopDetailPageView.skuId(this.owner.view);
			int quantity = WeShopDetailPageView.quantityPicker(this.owner.view).getValue();
			// With item 42, no spec chosen (SKU -1) and quantity 2, the query becomes
			// "?ItemID=42&SkuId=-1&Num=2" followed by the common parameters.
			String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/order/WsShopCartAdd." + UrlHelper.extension + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + quantity + UrlHelper.getCommonParams(activity);
			CartCountResult result = new CartCountResult(HttpClient.request(activity, url, 0, true, false));
			if (result.status.success)
			{
				// A successful status with a count of zero or less posts nothing, so the user only
				// sees the dialog close.
				if (result.count > 0)
				{
					WeShopDetailPageView.handler(this.owner.view).post(new AddToCartSuccessRunnable(this, result));
				}
			}
			else
			{
				WeShopDetailPageView.handler(this.owner.view).post(new AddToCartFailRunnable(this, result));
			}
			WeShopDetailPageView.progressDialog(this.owner.view).dismiss();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			WeShopDetailPageView.progressDialog(this.owner.view).dismiss();
			WeShopDetailPageView.handler(this.owner.view).post(new AddToCartErrorRunnable(this, e));
		}
	}
}
