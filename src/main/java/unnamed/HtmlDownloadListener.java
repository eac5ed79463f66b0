/*
 * Intercepts downloads that the site's web view starts and asks first, using only the download's
 * url: OK passes it to DownloadConfirmListener, and cancel goes to DownloadCancelListener. The
 * dialog is shown on the host activity, reached through the init task.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3411624.R;

/** Asks before a download the site starts; OK hands the address on. */
final class HtmlDownloadListener implements DownloadListener {
	private HtmlModeInitTask initTask;

	HtmlDownloadListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		new AlertDialog.Builder(initTask.host.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip)
				.setMessage(R.string.download_warning).setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
