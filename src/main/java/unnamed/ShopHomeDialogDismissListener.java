/*
 * Dismisses the clicked dialog for any button index and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeShopShopHomeView;

public final class ShopHomeDialogDismissListener implements DialogInterface.OnClickListener {
    public ShopHomeDialogDismissListener(WeShopShopHomeView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
