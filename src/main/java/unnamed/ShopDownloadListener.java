/*
 * When the web view starts a download, asks the user to confirm in a dialog built on the
 * application's current context. The confirm listener receives the URL; the cancel listener
 * receives only this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3411624.MyApplication;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAroundDetailView;

public final class ShopDownloadListener implements DownloadListener {
	
	public ShopDownloadListener(WeShopAroundDetailView aroundDetailView) {}

	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) 
	{
    	// User agent, content disposition, MIME type and length are not passed on.
    	new AlertDialog.Builder(MyApplication.currentContext)
    		.setIcon(R.drawable.logo)
    		.setTitle(R.string.action_download)
    		.setMessage(R.string.action_download_dialog_msg)
    		.setPositiveButton(R.string.action_download_ok, new DownloadConfirmListener(this, url))
    		.setNegativeButton(R.string.action_download_cancel, new DownloadCancelListener(this))
    		.show();
    }
}
