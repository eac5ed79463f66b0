/*
 * Catches downloads started in the content web view and asks the user to confirm first. The URL
 * goes only to the confirm listener; the cancel listener is given this listener alone.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ContentShowView;

/**
 * Asks for confirmation before any web view download starts, and the confirm listener receives the
 * URL.
 */
public final class ContentDownloadListener implements DownloadListener {
	private ContentShowView view;
	
	public ContentDownloadListener(ContentShowView v) {
		view = v;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// The dialog is built on MyApplication.currentContext, while its message string is read
		// through the content view's own context.
		new AlertDialog.Builder(MyApplication.currentContext)
		.setIcon(R.drawable.alert_dialog_icon)
		.setTitle(R.string.tip)
		.setMessage(view.context.getString(R.string.download_warning))
		.setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url))
		.setNegativeButton(R.string.cancel, new DownloadCancelListener(this))
		.show();
	}
}
