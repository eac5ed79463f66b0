package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeiboDetailPageView;

final class WeiboDetailRetryListener implements DialogInterface.OnClickListener {
    private HtmlLoadErrorDialog errorTask;

    WeiboDetailRetryListener(HtmlLoadErrorDialog errorTask) {
        this.errorTask = errorTask;
    }

    /**
     * Each click shows the progress dialog again, then reruns the page's load task on a new thread.
     */
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getProgressDialog(this.errorTask.outer.detailView).show();
        (new Thread(WeiboDetailPageView.getLoadTask(this.errorTask.outer.detailView))).start();
    }
}
