/*
 * Click listener that first dismisses the dialog it was given and then asks MyCouponActivity to
 * reload the coupons of the activity it was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3411624.MyCouponActivity;

/**
 * 关闭对话框并刷新优惠券
 */
public final class CouponDialogDismissListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public CouponDialogDismissListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        MyCouponActivity.reloadCoupons(activity);
    }
}
