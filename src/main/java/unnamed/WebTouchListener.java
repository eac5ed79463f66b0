/*
 * Touch listener for the content web view. Unless the item's displayMode is 1, every touch hides
 * the toolbar and shows the menu and back controls. It keeps focus on the touched view and lets
 * the sliding menu take drags only while the page sits at its left edge. It always returns false,
 * so the view still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3411624.view.ContentShowView;

public final class WebTouchListener implements View.OnTouchListener {

	private ContentShowView view;
	private ActionItem item;
	
	public WebTouchListener(ContentShowView v, ActionItem it) {
		view = v;
		item = it;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (item.displayMode != 1) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.x1 = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}

			break;
		case MotionEvent.ACTION_UP:

			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();

			// a rightward swipe at the left edge goes to the sliding menu instead of the page
			if (v.getScrollX() == 0) {
				// x1 comes from ACTION_DOWN and x2 from the latest ACTION_MOVE. A drag from x1 =
				// 100 to x2 = 160 gives -60, so the menu becomes touchable.
				if (view.x1 - view.x2 < 0) {
					view.context.slidingMenu.setTouchable(true);
				} else
					view.context.slidingMenu.setTouchable(false);
			} else {
				view.context.slidingMenu.setTouchable(false);
			}
			break;
		}
		return false;
	}
}
