/*
 * Click handler for one list row that launches the row's ShopItem action from the list view's
 * activity, passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.MListView;

final class MListItemClickListener implements View.OnClickListener {
    private MListAdapter adapter;
    private ShopItem item;

    MListItemClickListener(MListAdapter mListAdapter, ShopItem shopItem) {
        this.adapter = mListAdapter;
        this.item = shopItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionLauncher.launch(MListView.getActivity(this.adapter.listView), this.item.action, null);
    }
}
