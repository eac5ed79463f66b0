/*
 * Appends a newly loaded page of results to the list of the selected detail tab, then closes the
 * progress dialog. Everything it touches is reached through static accessors on
 * WeiboDetailPageView via the load task's view: the shared list result, the two adapters, the
 * per-tab next-page counters, the list view and the dialog. The result must already be stored on
 * the view when this runs.
 */
package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeiboDetailPageView;

import java.util.Iterator;

final class DetailListUpdater implements Runnable {
    /**
     * Only its view field is read, and every lookup goes through it.
     */
    private WeiboListLoadTask task;

    DetailListUpdater(WeiboListLoadTask task) {
        this.task = task;
    }

    /**
     * Both cases take the same steps on different adapters: case 1 uses the first tab's and
     * case 2 the second's.
     * An empty page changes nothing. The dismiss at the end runs on every path, because exceptions
     * are caught inside.
     */
    public final void run() {
        Iterator iterator;
        ResultItem item;
        // A tab value other than 1 or 2 matches no case and falls through to the dismiss.
        switch(WeiboDetailPageView.getTab(this.task.view)) {
        case 1:
            if(WeiboDetailPageView.getListResult(this.task.view).data.list.items.size() <= 0) {
                break;
            }

            // If anything throws partway, items already added stay in the adapter, but
            // notifyDataSetChanged and the resize are skipped.
            try {
                // Replace the trailing "more" entry with the newly loaded items
                WeiboDetailPageView.getAdapter1(this.task.view).items.remove(WeiboDetailPageView.getAdapter1(this.task.view).getCount() - 1);
                iterator = WeiboDetailPageView.getListResult(this.task.view).data.list.items.iterator();

                while(iterator.hasNext()) {
                    item = (ResultItem)iterator.next();
                    WeiboDetailPageView.getAdapter1(this.task.view).items.add(item);
                }

                // A non-null next link adds a load-more row back at the end and sets the tab's
                // next page to currentPage + 1, so after loading page 3 the next page is 4. With
                // no next link the list ends on its last real item, and the counter keeps its old
                // value.
                if(WeiboDetailPageView.getListResult(this.task.view).data.list.next != null) {
                    WeiboDetailPageView.getAdapter1(this.task.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.task.view).getString(R.string.load_more)));
                    WeiboDetailPageView.setNextPage1(this.task.view, WeiboDetailPageView.getListResult(this.task.view).pageInfo.currentPage + 1);
                }

                WeiboDetailPageView.getAdapter1(this.task.view).notifyDataSetChanged();
                // Resizes the list view to fit all its rows after the adapter changes.
                this.task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.task.view));
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 2:
            if(WeiboDetailPageView.getListResult(this.task.view).data.list.items.size() <= 0) {
                break;
            }

            try {
                WeiboDetailPageView.getAdapter2(this.task.view).items.remove(WeiboDetailPageView.getAdapter2(this.task.view).getCount() - 1);
                iterator = WeiboDetailPageView.getListResult(this.task.view).data.list.items.iterator();

                while(iterator.hasNext()) {
                    item = (ResultItem)iterator.next();
                    WeiboDetailPageView.getAdapter2(this.task.view).items.add(item);
                }

                if(WeiboDetailPageView.getListResult(this.task.view).data.list.next != null) {
                    WeiboDetailPageView.getAdapter2(this.task.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.task.view).getString(R.string.load_more)));
                    WeiboDetailPageView.setNextPage2(this.task.view, WeiboDetailPageView.getListResult(this.task.view).pageInfo.currentPage + 1);
                }

                WeiboDetailPageView.getAdapter2(this.task.view).notifyDataSetChanged();
                this.task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.task.view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        WeiboDetailPageView.getProgressDialog(this.task.view).dismiss();
    }
}
