/*
 * Asks the update endpoint for the latest version and reports back through the option list
 * activity's handler. A failed status posts UpdateFailedRunnable with the response. A success
 * builds a text of the current version, the latest version and the update content, and posts it
 * with the response's url to UpdateDialogRunnable. Any exception posts UpdateErrorRunnable with
 * that exception.
 */
package unnamed;

import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.R;

final class UpdateCheckRunnable implements Runnable {
    
    final UpdateCheckClickListener listener;
    
    UpdateCheckRunnable(UpdateCheckClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity activity = this.listener.adapter.activity;
            
            String updateUrl = UrlHelper.getBaseUrl(activity, "")
                    + "/utility/Update."
                    + UrlHelper.extension
                    + "?"
                    + UrlHelper.getCommonParams(activity);
            
            // Unlike the logout and coupon requests, this one passes true as the last request
            // argument.
            UpdateResponse updateUpdateResponse = new UpdateResponse(
                    HttpClient.request(activity, updateUrl, 0, true, true));
            if (!updateUpdateResponse.apiResponse.success) {
                // 更新失败
                this.listener.adapter.activity.handler.post(new UpdateFailedRunnable(this, updateUpdateResponse));
                return;
            }
            // Three lines joined by \n: the app_version string, then the server's version, then
            // the server's content, each after its resource label and a full-width colon.
            String message = this.listener.adapter.activity.getString(R.string.current_version) + "："
                    + this.listener.adapter.activity.getString(R.string.app_version) + "\n"
                    + this.listener.adapter.activity.getString(R.string.latest_version) + "："
                    + updateUpdateResponse.version + "\n"
                    + this.listener.adapter.activity.getString(R.string.update_content) + "："
                    + updateUpdateResponse.content;
            final String url = updateUpdateResponse.url;
            this.listener.adapter.activity.handler.post(new UpdateDialogRunnable(this, message, url));
            
        } catch (Exception e) {
            // Any exception, including a parse failure, is handed to UpdateErrorRunnable instead
            // of being logged here.
            this.listener.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
        }
    }
}
