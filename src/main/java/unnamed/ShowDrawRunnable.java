package unnamed;

import cn.zhui.client3411624.view.CShakeView;

/** Shows a drawn result; a tap on it opens the result's action. */
public final class ShowDrawRunnable implements Runnable {
	final CShakeView view;

	public ShowDrawRunnable(CShakeView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.showDraw(new ShakeActionClickListener(this));
	}
}
