package com.alipay.android.app;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for Alipay's secure payment service on the phone (the payer of channel 1). It takes an
 * order string and answers through the caller's handler, as the service does, with
 * "resultStatus={code};memo={...};result={...}". It pays nothing: the answer is 6001 (cancelled)
 * unless a test set paid, when it is 9000 with the order string as the result.
 */
public final class SecurePayer {
	public static boolean paid;

	/** True: the service took the order; the answer comes as message what of handler. */
	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		String result = paid ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
				: "resultStatus={6001};memo={};result={}";
		handler.sendMessage(handler.obtainMessage(what, result));
		return true;
	}
}
