/*
 * Forwards a tap on the settings row to the menu bar's setting listener, and does nothing when the
 * menu bar has none.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client3411624.view.BaseMenuBar;

final class ActionMenuCallbackClickListener implements OnClickListener {
	private ActionMenuAdapter adapter;

	ActionMenuCallbackClickListener(ActionMenuAdapter actionmenuadapter) {
		adapter = actionmenuadapter;
	}

	@Override
	public final void onClick(View v) {
		if(BaseMenuBar.getSettingListener(adapter.menuBar) != null)
			BaseMenuBar.getSettingListener(adapter.menuBar).onSettingClick();
	}
}
