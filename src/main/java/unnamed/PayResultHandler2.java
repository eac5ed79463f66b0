/*
 * Handles payment results that arrive as messages whose obj is the result string. For what 1 it
 * dismisses the activity's dialog and reads the resultStatus value. It then shows the
 * alpay_error_waiting alert, finishes the pay screen and opens BaseActivity with buyok true, or
 * shows an error text chosen by the status code. Other what values go straight to the superclass.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopPayActivity;

public final class PayResultHandler2 extends Handler {

	public PayResultHandler2(WeShopPayActivity weShopPayActivity) {
		super();
		activity = weShopPayActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		try {
			String s = (String)message.obj;
			switch (message.what) {
				case 1:
					activity.dismissDialog();
					try {
						int j = s.indexOf("resultStatus=");
						// Takes the text after resultStatus= up to and including the next }; for a
						// result containing resultStatus={9000}; this gives {9000}.
						String s1 = s.substring(j + "resultStatus=".length(), s.indexOf("}", j + "resultStatus=".length()) + 1);
						PayResultParser payResultParser = new PayResultParser(s);
						int i = payResultParser.parseCode(WeShopPayActivity.getPayResponse(activity).payParams);
						// parseCode, given the pay parameters, is checked before the status, so a
						// return of 1 shows the waiting alert whatever the status is.
						if(i == 1) {
							ApiClient.showAlert(activity, activity.getString(R.string.notice_title), activity.getResources().getString(R.string.alpay_error_waiting), android.R.drawable.ic_dialog_alert);
						} else {
							if(s1.equals("{9000}")) {
								// The result code mirrors the request code: 60235 is passed back
								// when the activity was started with it, otherwise 1.
								if(WeShopPayActivity.getRequestCode(activity) == 60235) {
									activity.setResult(60235);
								} else {
									activity.setResult(1);
								}
								activity.finish();
								Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
								ActionItem actionitem = new ActionItem();
								actionitem.actionType = 0x30d43;
								intent.putExtra("buyok", true);
								intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
								intent.putExtra("ActionItem", actionitem);
								activity.startActivityForResult(intent, 60234);
							} else {
								// The braces are stripped and the code names a string resource, so
								// {1234} looks up alpay_error_1234. If no such resource exists,
								// getString throws and the catch below shows the raw result
								// instead.
								ApiClient.showAlert(activity, activity.getString(R.string.notice_title), activity.getString(activity.getResources().getIdentifier((new StringBuilder()).append("alpay_error_").append(s1.substring(1, s1.length() - 1)).toString(), "string", activity.getPackageName())), R.drawable.showing_alert);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any parsing or lookup failure shows the whole result string as the alert
						// text.
						ApiClient.showAlert(activity, activity.getString(R.string.notice_title), s, R.drawable.showing_alert);
					}
					break;
			}
			super.handleMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private WeShopPayActivity activity;
}
