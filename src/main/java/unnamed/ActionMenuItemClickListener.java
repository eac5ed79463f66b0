package unnamed;

import android.view.View;

/** A server entry of the menu: the menu closes and the entry's action opens. */
final class ActionMenuItemClickListener implements View.OnClickListener {
	private ActionMenuAdapter adapter;
	private ActionItem item;

	ActionMenuItemClickListener(ActionMenuAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		adapter.menuBar.toggle();
		ActionLauncher.launch(adapter.activity, item, null);
	}
}
