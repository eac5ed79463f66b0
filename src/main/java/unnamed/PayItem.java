/*
 * Holds one payment option's label and type code; the type chooses both its icon and what a tap
 * does.
 */
package unnamed;

import cn.zhui.client3411624.WeShopPayActivity;

public final class PayItem {

    String text;
    int type;
    
    public PayItem(WeShopPayActivity owner, String text, int type)
    {
        this.text = text;
        this.type = type;
    }
}
