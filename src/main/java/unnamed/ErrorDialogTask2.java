package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.view.WeiboDetailPageView;

final class ErrorDialogTask2 implements Runnable {
    final HtmlLoadingRunnable outer;
    private Exception exception;

    ErrorDialogTask2(HtmlLoadingRunnable outer, Exception exception) {
        this.outer = outer;
        this.exception = exception;
    }

    /**
     * Offers retry or finish after a failed load. If showing the dialog fails, the error is
     * printed and otherwise ignored.
     */
    public final void run() {
        try {
            (new AlertDialog.Builder(WeiboDetailPageView.b(this.outer.detailView))).setIcon(2130837672).setTitle(2131165224).setMessage(this.exception.getMessage()).setPositiveButton(2131165223, new WeiboDetailRetryListener(this)).setNegativeButton(2131165225, new FinishActivityListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
