/*
 * Clears the list and reloads it on a new thread when an activity returns for request code 60234,
 * the code ContentOpenTask uses in mode 1, and the item's actionType is 261.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.view.CListView;

public final class ListActivityResultListener implements ActivityResultListener {
    final CListView list;
    
    private ActionItem item;
    
    public ListActivityResultListener(CListView list, ActionItem item) {
	this.list = list;
	this.item = item;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && item.actionType==261) {
            CListView.getListAdapter(list).items.clear();
            CListView.getListAdapter(list).notifyDataSetChanged();
            new Thread(new ListReloadTask(this)).start();
        }
    }
}
