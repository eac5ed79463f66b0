/*
 * Closes both the dialog and its hosting AlertDialogActivity when the back key is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client3411624.component.AlertDialogActivity;

public final class DismissOnBackListener implements DialogInterface.OnKeyListener
{
  private AlertDialogActivity activity;

  public DismissOnBackListener(AlertDialogActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      dialog.dismiss();
      this.activity.finish();
    }
    // Returns true for every key, so the dialog consumes all key events, not only back.
    return true;
  }
}
