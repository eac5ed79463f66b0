/*
 * Sends the user's argue message for an order on a background thread and reports the outcome. The
 * query comes from the activity's argue info and the text from its message input. A failed status
 * shows the server's message in a toast. Success sets result 60235 and finishes the activity. Any
 * exception dismisses the dialog and shows the connect-failed message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {

	@Override
	public final void run() {
		try {
			WeShopArgueActivity activity = listener.activity;
			String query = WeShopArgueActivity.getArgueInfo(listener.activity).actionParam;
			String message = WeShopArgueActivity.getMessageInput(listener.activity).getText().toString();
			// The message is URL-encoded so spaces and & cannot break the query, so "not received"
			// is sent as msg=not+received. It goes after the actionParam query and before the
			// common params.
			String strUrl = UrlHelper.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + UrlHelper.extension + "?" + query + "&msg=" + URLEncoder.encode(message) + UrlHelper.getCommonParams(activity);
			final ApiResponse status = new ApiResponse(HttpClient.request(activity, strUrl, 0, true, false).optJSONObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(listener.activity).dismiss();
			if (!status.success) {
				// Toasts have to be shown from the UI thread
				listener.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(listener.activity, status.message, Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				listener.activity.setResult(60235);
				listener.activity.finish();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopArgueActivity.getProgressDialog(listener.activity).dismiss();
			ActionLauncher.showMessage(listener.activity, listener.activity.getString(R.string.connect_failed), null);
		}
	}
	
	ArgueSubmitTask(ArgueSubmitListener listener) {
		this.listener = listener;
	}

	private ArgueSubmitListener listener;
}
