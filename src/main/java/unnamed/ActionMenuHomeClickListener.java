/*
 * Toggles the menu bar and returns to the main activity; CLEAR_TOP with SINGLE_TOP reuses an
 * existing main instance and drops the activities above it instead of stacking a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client3411624.main;

final class ActionMenuHomeClickListener implements OnClickListener {
	private ActionMenuAdapter adapter;

	ActionMenuHomeClickListener(ActionMenuAdapter actionmenuadapter) {
		adapter = actionmenuadapter;
	}

	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggle();
		Intent intent = new Intent(adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
