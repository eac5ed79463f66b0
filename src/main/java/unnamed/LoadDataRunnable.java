/*
 * Loads the content view's generated HTML into its WebView, with network images blocked.
 */
package unnamed;

import cn.zhui.client3411624.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {
    private ContentShowView contentView;

    public LoadDataRunnable(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any exception from building or loading the HTML is swallowed, so a failed load leaves
        // the view as it was and shows no message.
        try {
            this.contentView.webView.getSettings().setBlockNetworkImage(true);
            ApiClient.logDebug("ZhuiDebug", "ReadyLoadData");
            this.contentView.webView.loadDataWithBaseURL("", this.contentView.getHtml(), "text/html", "utf-8", "");
            ApiClient.logDebug("ZhuiDebug", "StartLoadData");
        } catch (Exception e) {
        }
    }
}
