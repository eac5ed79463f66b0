/*
 * Intercepts WebView downloads for the main activity and asks the user first in a dialog instead
 * of starting them. The URL goes to DownloadConfirmListener for the OK button, and the cancel
 * button goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.main;

public final class DownloadStartListener implements DownloadListener {
    final main activity;

    public DownloadStartListener(main activity) {
        this.activity = activity;
    }

    @Override
   public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        (new AlertDialog.Builder(this.activity)).setIcon(R.drawable.ic_notification).setTitle(R.string.prompt_caption_hint).setMessage(R.string.download_aema_aes).setPositiveButton(R.string.simple_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.simple_cancel, new DownloadCancelListener(this)).show();
    }
}
