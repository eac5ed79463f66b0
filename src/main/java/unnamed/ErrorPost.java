package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client3411624.R;

/** A page of the content view or of the inner web view failed to load: the web view's error is shown. */
final class ErrorPost implements Runnable {
	private Context context;
	private String message;

	ErrorPost(WebPageClient client, String message) {
		this(client.view.context, message);
	}

	ErrorPost(InnerWebViewClient client, String message) {
		this(client.webView.context, message);
	}

	private ErrorPost(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(context, context.getString(R.string.webview_error) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
