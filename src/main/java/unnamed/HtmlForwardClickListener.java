/*
 * Moves the site's web view one page forward; when there is no forward history, the tap does
 * nothing.
 */
package unnamed;

import android.view.View;

/** Forward in the site. */
final class HtmlForwardClickListener implements View.OnClickListener {
	private HtmlModeInitTask initTask;

	HtmlForwardClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		if (initTask.host.activity.webView.canGoForward())
			initTask.host.activity.webView.goForward();
	}
}
