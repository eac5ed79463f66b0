/*
 * Saves the form's ReceiverInfo off the UI thread. New receivers are created by a request to the
 * WsReceiverAdd endpoint whose query string carries every field; existing ones (isModify) go
 * through ApiClient.updateReceiver. Success finishes the host activity with the receiver in the
 * intent, using result code 10003 for a new receiver and 10001 for an update. Failure posts a
 * runnable that shows the error message on the handler thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {
	
	final AddressSaveClickListener saveClick;

	AddressSaveTask(AddressSaveClickListener saveClick) {
		this.saveClick = saveClick;
	}

	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isModify(this.saveClick.addressView)) {
				BaseActivity activity = WeShopReceiverAddressAddView.getBaseActivity(this.saveClick.addressView);
				ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(this.saveClick.addressView);
				
				// The endpoint path and UrlHelper's extension follow the base URL, and the query
				// built below is appended after them.
				String url = UrlHelper.getBaseUrl(activity, "");
				url += "/weshop/user/WsReceiverAdd." + UrlHelper.extension;

				StringBuilder builder = new StringBuilder();
				// The text values are URL-encoded; the area ids are numbers.
				builder.append("?Province=").append(info.provinceId).append("&City=").append(info.cityId).append("&District=").append(info.districtId).append("&postCode=").append(URLEncoder.encode(info.postCode, "UTF-8"))
						.append("&address=").append(URLEncoder.encode(info.address)).append("&receiverName=").append(URLEncoder.encode(info.receiverName)).append("&mobileNumber=").append(URLEncoder.encode(info.mobileNumber, "UTF-8"))
						.append("&areaCode=").append(URLEncoder.encode(info.areaCode, "UTF-8")).append("&phoneNumber=").append(URLEncoder.encode(info.phoneNumber, "UTF-8")).append("&phoneExt=").append(URLEncoder.encode(info.phoneExt, "UTF-8"));

				// The query starts with '?', so it must come straight after the path; IsDefault is
				// then added with '&', followed by the common parameters.
				url += builder.toString();

				String requestUrl = new StringBuilder(String.valueOf(url)).append("&IsDefault=").append(info.isDefault).append(
						UrlHelper.getCommonParams(activity)).toString();
				// The response from HttpClient.request is parsed into AddressSubmitResult, which
				// supplies both the status and the new receiverId.
				AddressSubmitResult submitResult = new AddressSubmitResult(HttpClient.request(activity, requestUrl, 0, true, false));
				if (submitResult.status.success) {
					Intent intent = new Intent();
					// The id returned by the server is stored in the shared ReceiverInfo before
					// that object is put in the result intent, so the caller receives the new id.
					WeShopReceiverAddressAddView.getReceiverInfo(this.saveClick.addressView).receiverId = submitResult.receiverId;
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.saveClick.addressView));
					WeShopReceiverAddressAddView.getBaseActivity(this.saveClick.addressView).setResult(10003, intent);
					WeShopReceiverAddressAddView.getBaseActivity(this.saveClick.addressView).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.saveClick.addressView).post(new AddressSaveFailRunnable(this, submitResult));
				}
			}
			else {
				ApiResponse result = ApiClient.updateReceiver(WeShopReceiverAddressAddView.getBaseActivity(this.saveClick.addressView), WeShopReceiverAddressAddView.getReceiverInfo(this.saveClick.addressView));
				if (result.success) {
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.saveClick.addressView));
					WeShopReceiverAddressAddView.getBaseActivity(this.saveClick.addressView).setResult(10001, intent);
					WeShopReceiverAddressAddView.getBaseActivity(this.saveClick.addressView).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.saveClick.addressView).post(new AddressUpdateFailRunnable(this, result));
				}
			}
			// Closes the dialog shown by AddressSaveClickListener after either branch has run.
			this.saveClick.addressView.progressDialog.dismiss();
		} 
		catch (Exception exception) {
			// Any exception thrown while encoding, sending or parsing ends here; the dialog is
			// closed and the trace is printed, with no message shown on screen.
			this.saveClick.addressView.progressDialog.dismiss();
			exception.printStackTrace();
		}
	}

}
