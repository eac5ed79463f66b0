/*
 * Tracks the menu bar's hide animation: the animating flag is set while it runs, and at the end
 * the menu is marked hidden before the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import cn.zhui.client3411624.view.BaseMenuBar;

public final class MenuBarHideListener implements AnimationListener {
	private BaseMenuBar menuBar;
	
	public MenuBarHideListener(BaseMenuBar menubar) {
		menuBar = menubar;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
