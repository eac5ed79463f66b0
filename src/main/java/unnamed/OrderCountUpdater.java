/*
 * Runs on the UI thread, posted by OrderCountLoader with a successful response. It hides the
 * loading view, then updates five order badges from the response counts: pending pay, ship,
 * receive, comment and refund. Each badge is set on its own by the same rule.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {
    /**
     * Kept only to reach the loader's infoView.
     */
    private OrderCountLoader loader;
    private OrderCountResponse response;

    OrderCountUpdater(OrderCountLoader orderCountLoader, OrderCountResponse response) {
        this.loader = orderCountLoader;
        this.response = response;
    }

    @Override
    public final void run() {
        // The loading view is hidden first, whatever the counts are.
        WeShopUserInfoView.getLoadingView(this.loader.infoView).setVisibility(View.GONE);
        // Each badge is VISIBLE with its count as text only when the count is above zero; zero or
        // negative sets GONE. For example, pendingPayCount 3 shows "3" and 0 hides the badge.
        if (this.response.pendingPayCount > 0) {
            WeShopUserInfoView.getPendingPayView(this.loader.infoView).setVisibility(View.VISIBLE);
            // The count becomes text through a StringBuilder; the text equals String.valueOf of
            // the count.
            WeShopUserInfoView.getPendingPayView(this.loader.infoView).setText(new StringBuilder(String.valueOf(this.response.pendingPayCount)).toString());
        } else {
            WeShopUserInfoView.getPendingPayView(this.loader.infoView).setVisibility(View.GONE);
        }
        if (this.response.pendingShipCount > 0) {
            WeShopUserInfoView.getPendingShipView(this.loader.infoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getPendingShipView(this.loader.infoView).setText(new StringBuilder(String.valueOf(this.response.pendingShipCount)).toString());
        } else {
            WeShopUserInfoView.getPendingShipView(this.loader.infoView).setVisibility(View.GONE);
        }
        if (this.response.pendingReceiveCount > 0) {
            WeShopUserInfoView.getPendingReceiveView(this.loader.infoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getPendingReceiveView(this.loader.infoView).setText(new StringBuilder(String.valueOf(this.response.pendingReceiveCount)).toString());
        } else {
            WeShopUserInfoView.getPendingReceiveView(this.loader.infoView).setVisibility(View.GONE);
        }
        if (this.response.pendingCommentCount > 0) {
            WeShopUserInfoView.getPendingCommentView(this.loader.infoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getPendingCommentView(this.loader.infoView).setText(new StringBuilder(String.valueOf(this.response.pendingCommentCount)).toString());
        } else {
            WeShopUserInfoView.getPendingCommentView(this.loader.infoView).setVisibility(View.GONE);
        }
        if (this.response.refundCount > 0) {
            WeShopUserInfoView.getRefundView(this.loader.infoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getRefundView(this.loader.infoView).setText(new StringBuilder(String.valueOf(this.response.refundCount)).toString());
            // The refund badge is handled last, so this return skips only its GONE line. Code
            // added after this block would not run when the refund count is positive.
            return;
        }
        WeShopUserInfoView.getRefundView(this.loader.infoView).setVisibility(View.GONE);
    }
}
