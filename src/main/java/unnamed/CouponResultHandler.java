/*
 * Handler that reloads the coupon list when it receives message code 1, the code the accept and
 * reject tasks send on success; it ignores every other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3411624.MyCouponActivity;

/**
 * 优惠券操作结果处理类
 */
public final class CouponResultHandler extends Handler {
    private MyCouponActivity activity;

    public CouponResultHandler(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            MyCouponActivity.reloadCoupons(activity);
        }
        super.handleMessage(msg);
    }
}
