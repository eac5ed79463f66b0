package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListView;

/**
 * Removes the held item from the adapter's list and updates the list view.
 */
final class RemoveItemTask implements Runnable {
	private ListItemHolder holder;
	
	RemoveItemTask(ListItemHolder holder) {
		this.holder = holder;
	}
	
    @Override
    public final void run()
    {
      this.holder.outer.handler.adapter.items.remove(this.holder.outer.handler.item);
      // An emptied list shows the content view with a tip text instead of notifying the adapter.
      if (this.holder.outer.handler.adapter.items.size() == 0)
      {
        CListView.getEmptyView(this.holder.outer.handler.adapter.listView)
          .setVisibility(View.GONE);
        CListView.getContentView(this.holder.outer.handler.adapter.listView)
          .setVisibility(View.VISIBLE);

          ((TextView)this.holder.outer.handler.adapter.listView.findViewById(R.id.listTipText)).setText(this.holder.outer.handler.adapter.context.getResources().getString(R.string.list_no_data));
      }
      else
      {
        CListView.getListAdapter(this.holder.outer.handler.adapter.listView)
          .notifyDataSetChanged();
      }
    }
}
