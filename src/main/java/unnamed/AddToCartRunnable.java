package unnamed;

import android.os.Handler;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable
{
	final AddToCartClickListener owner;

	AddToCartRunnable(AddToCartClickListener expandClickListener2)
	{
		this.owner=expandClickListener2;
	}
	/**
	 * Runs on a worker thread. All UI feedback is posted to the view's handler.
	 */
	public final void run()
	{
		try
		{
			BaseActivity localBaseActivity = WeShopDetailPageView.getActivity(this.owner.view);
			long l1 = WeShopDetailPageView.itemId(this.owner.view);
			// Is -1 when no full spec combination is chosen, and it is sent as is.
			long l2 = WeShopDetailPageView.skuId(this.owner.view);
			int i = WeShopDetailPageView.quantityPicker(this.owner.view).getValue();
			// The parameters are concatenated without encoding. They are numbers only, apart from
			// the common params.
			String str = UrlHelper.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsShopCartAdd." + UrlHelper.extension + "?ItemID=" + l1 + "&SkuId=" + l2 + "&Num=" + i + UrlHelper.getCommonParams(localBaseActivity);
			CartCountResult localAddToCartResult = new CartCountResult(HttpClient.request(localBaseActivity, str, 0, true, false));
			if (localAddToCartResult.status.success)
			{
				// A success with a cart count of 0 or less shows nothing.
				if (localAddToCartResult.count > 0)
				{
					Handler localHandler = WeShopDetailPageView.handler(this.owner.view);
					AddToCartSuccessRunnable localAddToCartSuccessRunnable = new AddToCartSuccessRunnable(this, localAddToCartResult);
					localHandler.post(localAddToCartSuccessRunnable);
				}
			}
			else
			{
				Handler localHandler2 = WeShopDetailPageView.handler(this.owner.view);
				AddToCartFailRunnable localAddToCartFailRunnable = new AddToCartFailRunnable(this, localAddToCartResult);
				localHandler2.post(localAddToCartFailRunnable);
			}
			// The dialog is dismissed on every path, whether the request succeeds, fails or
			// throws.
			WeShopDetailPageView.progressDialog(this.owner.view).dismiss();
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			WeShopDetailPageView.progressDialog(this.owner.view).dismiss();
			Handler localHandler1 = WeShopDetailPageView.handler(this.owner.view);
			AddToCartErrorRunnable localAddToCartErrorRunnable = new AddToCartErrorRunnable(this, localException);
			localHandler1.post(localAddToCartErrorRunnable);
		}
	}
}
