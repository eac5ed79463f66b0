/*
 * Holds one PaylistActivity option's label and type code, which pick its icon name and its tap
 * behavior.
 */
package unnamed;

import cn.zhui.client3411624.PaylistActivity;

public final class PaylistItem {

    String text;
    int type;
    
    public PaylistItem(PaylistActivity owner, String text, int type)
    {
        this.text = text;
        this.type = type;
    }
}
