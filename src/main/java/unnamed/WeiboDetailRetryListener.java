package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeiboDetailPageView;

final class WeiboDetailRetryListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask2 errorTask;

    WeiboDetailRetryListener(ErrorDialogTask2 errorTask) {
        this.errorTask = errorTask;
    }

    /**
     * Each click shows the progress dialog again, then reruns the page's load task on a new thread.
     */
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.f(this.errorTask.outer.detailView).show();
        (new Thread(WeiboDetailPageView.g(this.errorTask.outer.detailView))).start();
    }
}
