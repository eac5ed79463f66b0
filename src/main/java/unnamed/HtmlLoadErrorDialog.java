/*
 * Shows an alert with the failed load's exception message. Retry (WeiboDetailRetryListener) shows
 * the progress dialog and reruns the page load, and close (FinishActivityListener) finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeiboDetailPageView;

final class HtmlLoadErrorDialog implements Runnable {
    /**
     * Package-visible so both button listeners can reach the detail view through outer.detailView.
     */
    final HtmlLoadingRunnable outer;
    private Exception exception;

    HtmlLoadErrorDialog(HtmlLoadingRunnable outer, Exception exception) {
        this.outer = outer;
        this.exception = exception;
    }

    public final void run() {
        try {
            (new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.outer.detailView))).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new WeiboDetailRetryListener(this)).setNegativeButton(R.string.close_text, new FinishActivityListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
