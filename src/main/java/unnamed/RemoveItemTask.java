/*
 * Removes the handler's item from the list adapter's data and refreshes the list view. When the
 * list becomes empty, it hides the list and shows the tip view with the no-data text. Otherwise it
 * notifies the list adapter so that the removed row disappears.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListView;

final class RemoveItemTask implements Runnable {
	private ListDeleteRunnable task;
	
	RemoveItemTask(ListDeleteRunnable task) {
		this.task = task;
	}
	
    @Override
    public final void run()
    {
      this.task.outer.handler.adapter.items.remove(this.task.outer.handler.item);
      if (this.task.outer.handler.adapter.items.size() == 0)
      {
        CListView.getListView(this.task.outer.handler.adapter.listView)
          .setVisibility(View.GONE);
        CListView.getTipView(this.task.outer.handler.adapter.listView)
          .setVisibility(View.VISIBLE);

          ((TextView)this.task.outer.handler.adapter.listView.findViewById(R.id.listTipText)).setText(this.task.outer.handler.adapter.context.getResources().getString(R.string.list_no_data));
      }
      else
      {
        CListView.getListAdapter(this.task.outer.handler.adapter.listView)
          .notifyDataSetChanged();
      }
    }
}
