package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeiboDetailPageView;

final class FinishActivityListener implements DialogInterface.OnClickListener {
    private HtmlLoadErrorDialog outer;

    FinishActivityListener(HtmlLoadErrorDialog outer) {
        this.outer = outer;
    }

    /**
     * Calls finish() on the same object that HtmlLoadErrorDialog used as the dialog's context.
     */
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.outer.outer.detailView).finish();
    }
}
