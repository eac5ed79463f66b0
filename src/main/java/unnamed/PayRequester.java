package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.alipay.android.app.SecurePayer;

/** Channel 1: hands the order string to the phone's secure payer. */
public final class PayRequester {

	/** True when the payer took the order; its answer comes to handler as message what. */
	public boolean requestPay(String orderInfo, Handler handler, int what, Activity activity) {
		return new SecurePayer().pay(orderInfo, handler, what, activity);
	}
}
