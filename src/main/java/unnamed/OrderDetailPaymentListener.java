/*
 * Click listener that marks the loaded order detail's second action as disabled and then launches
 * it through ActionLauncher. The detail must already be loaded and must hold at least two actions.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopOrderDetailPage;

public final class OrderDetailPaymentListener implements View.OnClickListener {

    private WeShopOrderDetailPage page;

    public OrderDetailPaymentListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
       ((ActionItem) WeShopOrderDetailPage.getOrderDetail(page).actions.get(1)).enabled = false;
       ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(page), (ActionItem) WeShopOrderDetailPage.getOrderDetail(page).actions.get(1), null);
    }

}
