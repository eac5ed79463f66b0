/*
 * Replaces JavaScript alert() in the detail page's WebView with a native dialog on the
 * application's current context, with the alert text as its message and one close button.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.MyWebChromeClient;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient {
	@Override
	public final boolean onJsAlert(WebView webview, String websiteURL, String dialogMessage, JsResult jsresult) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext)
				.setTitle(R.string.delete_dialog_title)
				.setMessage(dialogMessage)
				 .setNegativeButton(R.string.close_text, new JsAlertDismissListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancelling at once lets the page script go on without waiting for the dialog. Returning
		// true tells the WebView the alert was handled, so it shows none of its own.
		jsresult.cancel();
		return true;
	}

	public JsAlertChromeClient(WeShopAroundDetailView weshoparounddetailview, WebChromeClient webchromeclient) {
		super(webchromeclient);
	}
}
