package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeiboDetailPageView;

final class RetryClickListener2 implements DialogInterface.OnClickListener {
    private HtmlLoadErrorDialog outer;

    RetryClickListener2(HtmlLoadErrorDialog outer) {
        this.outer = outer;
    }

    /**
     * Each click calls show() on f's result, then starts a new thread for g's Runnable.
     */
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getProgressDialog(this.outer.outer.detailView).show();
        (new Thread(WeiboDetailPageView.getLoadTask(this.outer.outer.detailView))).start();
    }
}
