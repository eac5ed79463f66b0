/*
 * Click listener that only dismisses the given dialog. The activity passed to the constructor is
 * not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3411624.MyCouponActivity;

public final class DialogDismissListener implements View.OnClickListener {

    private Dialog dialog;

    public DialogDismissListener(MyCouponActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
