/*
 * Click listener that hands its ActionItem to ActionLauncher.launch, with the order detail page's
 * host activity and a null third argument. The page is used only to reach that activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopOrderDetailPage;

public final class OrderDetailActionListener implements View.OnClickListener {

    private WeShopOrderDetailPage page;

    private ActionItem item;

    public OrderDetailActionListener(WeShopOrderDetailPage page, ActionItem item) {
        this.page = page;
        this.item = item;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(page), item, null);
    }

}
