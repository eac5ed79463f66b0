/*
 * Asks the server on a background thread whether an order has been paid and hands the outcome back
 * through the pay activity's handler. It sends the activity's TID and TIDs. Only a successful
 * status with paid set posts PaySuccessRunnable. A failed status, an unpaid answer or any
 * exception posts PayFailureRunnable, so the dialog and activity are only handled from the
 * handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import cn.zhui.client3411624.WeShopPayActivity;

final class PayCheckTask implements Runnable { 
	final PayCheckClickListener outer;
	final DialogInterface dialog;
	
	PayCheckTask(PayCheckClickListener paycheckclicklistener, DialogInterface dialoginterface) {
		outer = paycheckclicklistener;
		dialog = dialoginterface;
	}

	@Override
	public final void run() {
		try {
			WeShopPayActivity activity = outer.activity;
			long tid = WeShopPayActivity.getTid(outer.activity);
			String tids = WeShopPayActivity.getTids(outer.activity);
			String strUrl =("weshop/order/WsOrderPayCheck");
			// With a TID of 42 the query starts ?TID=42&TIDs=, followed by the TIDs string as
			// returned and then the common params. The response JSON is read into a
			// PayCheckResult.
			PayCheckResult paycheckresult = new PayCheckResult(HttpClient.request(activity, UrlHelper.getBaseUrl(activity, "") + "/" + strUrl + "." + UrlHelper.extension + "?" + "TID=" + tid + "&" + "TIDs=" + tids + UrlHelper.getCommonParams(activity), 0, true, false));
			if (paycheckresult.status.success && paycheckresult.paid) {
				Handler handler = WeShopPayActivity.getHandler(outer.activity);
				PaySuccessRunnable paySuccessRunnable = new PaySuccessRunnable(PayCheckTask.this);
				handler.post(paySuccessRunnable);
			} else {
				Handler handler2 = WeShopPayActivity.getHandler(outer.activity);
				PayFailureRunnable payFailureRunnable = new PayFailureRunnable(PayCheckTask.this);
				handler2.post(payFailureRunnable);
			}
		} catch (Exception _ex) {
			_ex.printStackTrace();
			// A check that fails tells, as an unpaid answer does, that the payment is not confirmed.
			WeShopPayActivity.getHandler(outer.activity).post(new PayFailureRunnable(PayCheckTask.this));
		}
	}

}
