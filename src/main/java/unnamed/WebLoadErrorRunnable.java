package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;

/** A page of the inner web view failed to load: the web view's error is shown. */
final class WebLoadErrorRunnable implements Runnable {
	private InnerWebViewClient client;
	private String message;

	WebLoadErrorRunnable(InnerWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(client.webView.context, client.webView.context.getString(R.string.webview_error) + ": " + message,
				Toast.LENGTH_LONG).show();
	}
}
