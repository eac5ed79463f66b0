/*
 * Sends an accept request for one coupon log entry and, when the StatusInfo object of the reply
 * reports success, posts message 1 to the coupon activity's result handler so the list is
 * reloaded.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3411624.MyCouponActivity;

/**
 * 接受优惠券
 */
public final class CouponAcceptTask implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public CouponAcceptTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getAppContext(activity);

            // 拼接URL
            String api = "/weshop/coupon/WsAcceptCoupon.json";
            String url = UrlHelper.getBaseUrl(context, "") + api;
            // With logId 42 the query starts "?logId=42", and the common parameters from UrlHelper
            // are appended after it.
            url += "?" + "logId" + "=" + logId + UrlHelper.getCommonParams(context);

            ApiResponse retobj = new ApiResponse(HttpClient.request(context, url, 0, true, false).optJSONObject("StatusInfo"));

            // 处理
            if (retobj.success) {
                // 操作成功
                Message msg = new Message();
                msg.what = 1;
                MyCouponActivity.getResultHandler(activity).sendMessage(msg);
            }
        } catch (Exception e) {
            // Any exception from the request or the reply handling is only printed, so no message
            // is sent and the list is not reloaded.
            e.printStackTrace();
        }
    }
}
