/*
 * Keeps the download URL and, when the dialog's confirm button is pressed, sends it as an
 * ACTION_VIEW intent through the application's current context. The owner argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3411624.MyApplication;

/** Confirmed download: the link opens in the browser, which downloads it. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private String url;

	public DownloadConfirmListener(DownloadListener owner, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
