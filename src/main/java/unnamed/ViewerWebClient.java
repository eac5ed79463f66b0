/*
 * Web view client for the image viewer that reports a load error as a long toast: the load-failed
 * text, a colon and the error description. Finishing a page only runs the default behavior.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3411624.ImageViewerActivity;
import cn.zhui.client3411624.R;

/**
 * 网页触发事件
 */
public final class ViewerWebClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ViewerWebClient(ImageViewerActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, activity.getString(R.string.load_failed) + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
