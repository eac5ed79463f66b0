/*
 * Applies a loaded page to an MListView. Page numbers above 1 append the result's items, and page
 * 1 replaces the list.
 */
package unnamed;

import cn.zhui.client3411624.view.MListView;

public final class MListUpdateTask implements Runnable {
    private MListView listView;

    public MListUpdateTask(MListView mListView) {
        this.listView = mListView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Example: with current page 2 the new items are added to the existing list, while page 1
        // swaps in the result's own list.
        if (MListView.getCurrentPage(this.listView) > 1) {
            MListView.getItems(this.listView).addAll(MListView.getListResult(this.listView).items);
        } else {
            MListView.setItems(this.listView, MListView.getListResult(this.listView).items);
        }
        // The first run creates the adapter and attaches it. Later runs point the adapter at the
        // current item list and notify it.
        if (MListView.getAdapter(this.listView) == null) {
            MListView.setAdapter(this.listView, new MListAdapter(this.listView, MListView.getActivity(this.listView), MListView.getListConfig(this.listView), MListView.getItems(this.listView)));
            MListView.getListView(this.listView).setAdapter(MListView.getAdapter(this.listView));
            return;
        }
        MListView.getAdapter(this.listView).items = MListView.getItems(this.listView);
        MListView.getAdapter(this.listView).notifyDataSetChanged();
    }
}
