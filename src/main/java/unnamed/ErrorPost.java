package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;

/** A page of the content view failed to load: the web view's error is shown. */
final class ErrorPost implements Runnable {
	private WebPageClient client;
	private String message;

	ErrorPost(WebPageClient client, String message) {
		this.client = client;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(client.view.context, client.view.context.getString(R.string.webview_error) + ": " + message,
				Toast.LENGTH_LONG).show();
	}
}
