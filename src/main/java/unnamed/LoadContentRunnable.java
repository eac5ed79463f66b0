/*
 * Background task that fetches a content page for a ContentShowView through ApiClient.loadPage and
 * hands the result back to the UI. The view's loading flag keeps runs from overlapping and is
 * cleared on each exit path that started a fetch. Success posts ContentLoadedRunnable to the
 * view's handler, a failed status leads to showActionDialog, and an exception posts
 * ContentLoadErrorRunnable.
 */
package unnamed;

import cn.zhui.client3411624.view.ContentShowView;

public final class LoadContentRunnable implements Runnable {
    final ContentShowView contentView;

    public LoadContentRunnable(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // A run that starts while another load is in progress returns without doing anything.
            if (!this.contentView.loading) {
                ApiClient.logDebug("ZhuiDebug", "screenwidth" + this.contentView.screenwidth + ":");
                this.contentView.loading = true;
                // Page 1 starts a fresh HTML buffer, and later pages keep appending to the
                // existing one.
                if (this.contentView.CurrentPage == 1) {
                    this.contentView.webcontent = new StringBuilder();
                }
                int noOptimize = this.contentView.preferences.getInt("NoOptimize", 0);
                this.contentView.NightMode = this.contentView.preferences.getBoolean("NightMode", false);
                this.contentView.contentshowInfo = ApiClient.loadPage(this.contentView.context, this.contentView.showItem.zid, this.contentView.showItem.actionId, this.contentView.url, this.contentView.showItem.actionParam, this.contentView.CurrentPage, noOptimize, this.contentView.NavID, this.contentView.Refresh, this.contentView.screenwidth, this.contentView.showItem, "1".equals(this.contentView.Refresh));
                // A Refresh of "1" is passed to loadPage as true only once. It is then reset to
                // "0", so the next load for this view passes false.
                this.contentView.Refresh = "0";
                this.contentView.progressDialog.dismiss();
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                if (this.contentView.contentshowInfo.status.success) {
                    this.contentView.mHandler.post(new ContentLoadedRunnable(this));
                    this.contentView.loading = false;
                    return;
                }
                this.contentView.progressDialog.dismiss();
                this.contentView.loading = false;
                // On failure, the response's actions are offered through showActionDialog.
                this.contentView.showActionDialog(this.contentView.context, this.contentView.contentshowInfo.status);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.contentView.loading = false;
            this.contentView.progressDialog.dismiss();
            // The error report is posted through the handler because this code runs on a
            // background thread.
            this.contentView.mHandler.post(new ContentLoadErrorRunnable(this, e));
        }
    }
}
