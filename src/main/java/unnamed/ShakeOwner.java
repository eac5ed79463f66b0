package unnamed;

import cn.zhui.client3411624.view.CShakeView;

/** Shows a drawn result; a tap on it opens the result's action. */
public final class ShakeOwner implements Runnable {
	final CShakeView view;

	public ShakeOwner(CShakeView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.showDraw(new ShakeActionClickListener(this));
	}
}
