/*
 * Dialog button handler that only dismisses the dialog it is clicked in; the activity passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.BaseActivity;

public final class DismissDialogListener
    implements DialogInterface.OnClickListener
{
    public DismissDialogListener(BaseActivity activity)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
