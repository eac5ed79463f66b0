/*
 * Sends the logout request on the thread started by LogoutConfirmListener and posts the outcome to
 * the option list activity's handler. LogoutSuccessRunnable is posted when the StatusInfo object
 * reports success. LogoutFailureRunnable is posted otherwise, or when anything throws. Both result
 * runnables read the host field to reach the activity.
 */
package unnamed;

import cn.zhui.client3411624.OptionListActivity;

final class LogoutRunnable implements Runnable {
    
    final LogoutConfirmListener host;
    
    LogoutRunnable(LogoutConfirmListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity activity = this.host.host.host.activity;
            
            String url = UrlHelper.getBaseUrl(activity, "")
                    + "/weshop/login/WsUserLogout."
                    + UrlHelper.extension
                    + "?"
                    + UrlHelper.getCommonParams(activity);
            
            // Only the StatusInfo object of the reply is parsed.
            ApiResponse apiResponse = new ApiResponse(
                    HttpClient.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
            if (apiResponse.success) {
                // 执行登出
                this.host.host.host.activity.handler.post(new LogoutSuccessRunnable(this));
            } else {
                this.host.host.host.activity.handler.post(new LogoutFailureRunnable(this));
            }
        } catch (Exception e) {
            // A failed request counts as a failed logout.
            e.printStackTrace();
            this.host.host.host.activity.handler.post(new LogoutFailureRunnable(this));
        }
    }
}
