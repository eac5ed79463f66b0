/*
 * Handles the confirm button of a redeem dialog. Any text typed in the edit box is passed as the
 * code to the activity's redeemCoupon, and the dialog closes either way.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3411624.MyCouponActivity;

public final class CouponRedeemClickListener implements View.OnClickListener {

    private MyCouponActivity activity;
    private EditText editText;
    private Dialog dialog;

    public CouponRedeemClickListener(MyCouponActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Empty input skips the redeem but still reaches the dismiss below.
        if (this.editText.getText().length() > 0 && !this.editText.getText().equals("")) {
            String code = this.editText.getText().toString();
            MyCouponActivity.redeemCoupon(this.activity, code);
        }

        this.dialog.dismiss();
    }
}
