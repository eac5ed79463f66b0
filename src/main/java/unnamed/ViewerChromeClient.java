/*
 * Passes page load progress to the activity's progress bar, scaling the web view's 0–100 range to
 * the 0–10000 range of Activity.setProgress, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3411624.ImageViewerActivity;

/**
 * 扩展网页触发事件
 */
public final class ViewerChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ViewerChromeClient(ImageViewerActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        activity.setProgress(newProgress * 100);
    }
}
