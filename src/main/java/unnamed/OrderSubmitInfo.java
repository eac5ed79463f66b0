/*
 * Holds a label and an amount string; the view argument is unused.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopOrderSubmitView;

public final class OrderSubmitInfo {

    public String label;

    public String amount;

    public OrderSubmitInfo(WeShopOrderSubmitView view) {
        
    }

}
