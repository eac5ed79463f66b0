/*
 * Dialog button handler for the order cart that only closes the dialog; the cart view passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeShopOrderCartView;

public final class CartDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public CartDialogDismissListener(WeShopOrderCartView cartView) {}
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
