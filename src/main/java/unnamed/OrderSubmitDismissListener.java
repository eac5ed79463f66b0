/*
 * Dialog button listener that dismisses the dialog whose button was clicked, for any button. The
 * submit view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissListener implements DialogInterface.OnClickListener {

    public OrderSubmitDismissListener(WeShopOrderSubmitView owner) {
        
    }

    /**
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
