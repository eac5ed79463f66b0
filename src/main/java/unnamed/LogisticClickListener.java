/*
 * Selects one logistics option. It clears selected on every item, marks this one and redraws the
 * list. It then starts a thread with LogisticLoadRunnable to fetch details for the chosen item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopLogisticView;

import java.util.List;

public final class LogisticClickListener implements android.view.View.OnClickListener {
	final WeShopLogisticView logisticView;
	private List items;
	final ActionItem item;
	
	public LogisticClickListener(WeShopLogisticView view, List listItems, ActionItem item) {
		logisticView = view;
		items = listItems;
		this.item = item;
	}
	
	public final void onClick(View view) {
		for(int i = 0; i < items.size(); i++) {
			((ActionItem)items.get(i)).selected = false;
		}
		item.selected = true;
		// The list is redrawn before the fetch, so the new selection shows at once.
		logisticView.showList(items, WeShopLogisticView.getListLayout(logisticView)); 
		
		new Thread(new LogisticLoadRunnable(this)).start();
	}
}
