package unnamed;

import cn.zhui.client3411624.view.MListView;

/**
 * Fetches one page of 20 items for the list's current page. Toasts are posted to the list's
 * handler instead of being shown directly.
 */
public final class MListLoadRunnable implements Runnable {
    final MListView listView;

    public MListLoadRunnable(MListView mListView) {
        this.listView = mListView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            MListView.setListResult(this.listView, ApiClient.getCouponList(MListView.getActivity(this.listView), MListView.getListSource(this.listView).actionParam, MListView.getCurrentPage(this.listView), 20));
            if (!MListView.getListResult(this.listView).status.success) {
                // On a failed result, the server's message is shown.
                MListView.getHandler(this.listView).post(new ShowLoadFailureToast(this));
            } else {
                // An empty page is shown too: page 1 empties the list, and paging still applies.
                // Without paging data, the stored page count and allLoaded stay as they were.
                if (MListView.getListResult(this.listView).paging != null) {
                    MListView.setCurrentPage(this.listView, MListView.getListResult(this.listView).paging.currentPage);
                    MListView.setPageCount(this.listView, MListView.getListResult(this.listView).paging.pageCount);
                    // allLoaded is set from the last page on, e.g. page 3 of 3, or an empty page 4 of 3.
                    if (MListView.getCurrentPage(this.listView) >= MListView.getPageCount(this.listView)) {
                        MListView.getListView(this.listView).allLoaded = true;
                    } else {
                        MListView.getListView(this.listView).allLoaded = false;
                    }
                }
                MListView.refreshList(this.listView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a parse failure, is shown as a toast with its message.
            MListView.getHandler(this.listView).post(new ShowLoadErrorToast(this, e));
        }
    }
}
