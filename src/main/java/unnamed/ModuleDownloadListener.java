/*
 * Intercepts every WebView download by asking for confirmation in a dialog on the application's
 * current context. OK passes only the URL to DownloadConfirmListener, and cancel goes to
 * DownloadCancelListener. The user agent, disposition, MIME type and length are dropped.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener {
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentContext)
				.setIcon(R.drawable.ic_dialog_quick)
				.setTitle(R.string.delete_dialog_title)
				.setMessage(R.string.downloadhint)
				.setPositiveButton(
						R.string.ok_text,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(
						R.string.cancel_text,
						new DownloadCancelListener(this))
				.show();
	}

	public ModuleDownloadListener(ModulePageView pageView) {
	}
}
