/*
 * Dialog button handler for the order screen that just closes the dialog; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.WeShopMyOrderView;

public final class OrderDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public OrderDialogDismissListener(WeShopMyOrderView orderView) {}
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
