/*
 * Download handler for an InnerWebView that never starts a download itself. Each download start
 * shows a confirmation dialog on the application's current context, and separate listeners handle
 * the OK and cancel answers.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.InnerWebView;

public final class InnerWebDownloadListener implements DownloadListener {
    public InnerWebDownloadListener(InnerWebView innerWebView) {
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // url is the download address, and only DownloadConfirmListener receives it. Cancel goes to
        // DownloadCancelListener.
        new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.tag).setTitle(R.string.trip).setMessage(R.string.download_warning).setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
