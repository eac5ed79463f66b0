/*
 * Holds the name, detail text and type of a cart group entry; the view argument is unused.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopOrderCartView;

public final class OrderCartInfo {

    public String name;

    public String detail;

    public int type;

    public OrderCartInfo(WeShopOrderCartView view) {
        
    }

}
