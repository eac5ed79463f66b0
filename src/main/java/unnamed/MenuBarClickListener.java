/*
 * Calls the menu bar's toggle on each click of the view this listener is attached to.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client3411624.view.BaseMenuBar;

public final class MenuBarClickListener implements OnClickListener {
	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar menubar) {
		menuBar = menubar;
	}

	@Override
	public final void onClick(View v) {
		menuBar.toggle();
	}
}
