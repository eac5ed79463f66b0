package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.WeShopPayActivity;

final class PayCheckTask implements Runnable { 
	final PayCheckClickListener clickListener;
	final DialogInterface dialog;
	
	PayCheckTask(PayCheckClickListener paycheckclicklistener, DialogInterface dialoginterface) {
		clickListener = paycheckclicklistener;
		dialog = dialoginterface;
	}

	@Override
	public final void run() {
		try {
			WeShopPayActivity activity = clickListener.activity;
			long tid = WeShopPayActivity.getTid(clickListener.activity);
			String tids = WeShopPayActivity.getTids(clickListener.activity);
			String strUrl =("weshop/order/WsOrderPayCheck");
			// Queries the pay check page with the single TID and the TIDs list.
			PayCheckResult paycheckresult = new PayCheckResult(HttpClient.request(activity, UrlHelper.getBaseUrl(activity, "") + "/" + strUrl + "." + UrlHelper.extension + "?" + "TID=" + tid + "&" + "TIDs=" + tids + UrlHelper.getCommonParams(activity), 0, true, false));
			// Only a successful response that reports paid counts as paid. Both outcomes are
			// posted through the activity's handler instead of running on this thread.
			if (paycheckresult.status.success && paycheckresult.paid) {
				WeShopPayActivity.getHandler(clickListener.activity).post(new PaySuccessRunnable(PayCheckTask.this));
			} else {
				WeShopPayActivity.getHandler(clickListener.activity).post(new PayFailureRunnable(PayCheckTask.this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A check that fails tells, as an unpaid answer does, that the payment is not confirmed.
			WeShopPayActivity.getHandler(clickListener.activity).post(new PayFailureRunnable(PayCheckTask.this));
		}
	}

}
