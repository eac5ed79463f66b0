/*
 * Hands a failed detail-page response to the view's handleFailure, together with the view's
 * activity, when run.
 */
package unnamed;

import cn.zhui.client3411624.view.WeiboDetailPageView;

final class DetailPostTask implements Runnable {
    private WeiboListLoadTask task;
    private ApiResponse result;

    DetailPostTask(WeiboListLoadTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        this.task.view.handleFailure(WeiboDetailPageView.getActivity(this.task.view), this.result);
    }
}
