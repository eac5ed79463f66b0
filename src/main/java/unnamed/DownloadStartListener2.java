package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.view.ContentShowView;

/**
 * Asks for confirmation before any web view download starts, and the confirm listener receives the
 * URL.
 */
public final class DownloadStartListener2 implements DownloadListener {
	private ContentShowView view;
	
	public DownloadStartListener2(ContentShowView v) {
		view = v;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentContext)
		.setIcon(2130837672)
		.setTitle(2131165224)
		.setMessage(view.context.getString(2131165373))
		.setPositiveButton(2131165221, new DownloadConfirmListener(this, url))
		.setNegativeButton(2131165222, new DownloadCancelListener(this))
		.show();
	}
}
