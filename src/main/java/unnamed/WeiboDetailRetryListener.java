package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeiboDetailPageView;

final class WeiboDetailRetryListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask2 outer;

    WeiboDetailRetryListener(ErrorDialogTask2 outer) {
        this.outer = outer;
    }

    /**
     * Each click calls show() on f's result, then starts a new thread for g's Runnable.
     */
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.f(this.outer.outer.detailView).show();
        (new Thread(WeiboDetailPageView.g(this.outer.outer.detailView))).start();
    }
}
