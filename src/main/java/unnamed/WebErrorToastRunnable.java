/*
 * Shows a long toast made of the app's web-view error text, a colon and the error description; the
 * web view client runs it on the detail view's handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAroundDetailView;

final class WebErrorToastRunnable implements Runnable {

	private ShopWebViewClient client;
	private String message;
	
	WebErrorToastRunnable(ShopWebViewClient client, String message){
		this.client = client;
		this.message = message;
	}
	
	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final void run(){
		// For example, the description "timeout" gives the error text followed by ": timeout".
		Toast.makeText(
                WeShopAroundDetailView.getActivity(client.webView), 
                WeShopAroundDetailView.getActivity(client.webView).getString(R.string.webview_error) + ": " + message,
                Toast.LENGTH_LONG).show();
	}
}
