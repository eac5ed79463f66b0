/*
 * Fetches the next page of the current tab's list off the main thread and hands the outcome to the
 * view's Handler. A refused response posts DetailPostTask with its status, and a successful one
 * posts DetailListUpdater. Any exception dismisses the progress dialog and shows the
 * data-load-error message instead.
 */
package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeiboDetailPageView;

public final class WeiboListLoadTask implements Runnable {
    final WeiboDetailPageView view;

    public WeiboListLoadTask(WeiboDetailPageView view) {
        this.view = view;
    }

    /**
     * A tab other than 1 or 2 skips the request, so the status check below reads the list result
     * already held.
     */
    public final void run() {
        try {
            // Tabs 1 and 2 differ only in which next-page marker they pass, so each tab pages
            // through its own list.
            switch(WeiboDetailPageView.getTab(this.view)) {
            case 1:
                WeiboDetailPageView.setListResult(this.view, ApiClient.getWeiboDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getTabListId(this.view), WeiboDetailPageView.getNextPage1(this.view), false));
                break;
            case 2:
                WeiboDetailPageView.setListResult(this.view, ApiClient.getWeiboDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getTabListId(this.view), WeiboDetailPageView.getNextPage2(this.view), false));
                break;
            default:
                break;
            }

            if(!WeiboDetailPageView.getListResult(this.view).status.success) {
                ApiResponse response = WeiboDetailPageView.getListResult(this.view).status;
                WeiboDetailPageView.getHandler(this.view).post(new DetailPostTask(this, response));
                // The dialog is dismissed here, after posting, because on this path no updater
                // runs to dismiss it.
                WeiboDetailPageView.getProgressDialog(this.view).dismiss();
            } else {
                // On success, dismissal is left to DetailListUpdater, which dismisses once the
                // list is updated.
                WeiboDetailPageView.getHandler(this.view).post(new DetailListUpdater(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(this.view).dismiss();
            ActionLauncher.showMessage(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getActivity(this.view).getString(R.string.tx_data_load_error), null);
        }

    }
}
