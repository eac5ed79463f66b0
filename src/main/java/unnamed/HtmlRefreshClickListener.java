/*
 * Reloads the current page of the site's web view, which it reaches through the init task's host
 * activity.
 */
package unnamed;

import android.view.View;

/** Loads the site's page again. */
final class HtmlRefreshClickListener implements View.OnClickListener {
	private HtmlModeInitTask initTask;

	HtmlRefreshClickListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onClick(View v) {
		initTask.host.activity.webView.reload();
	}
}
