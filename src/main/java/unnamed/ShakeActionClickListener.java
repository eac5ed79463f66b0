/*
 * When clicked, launches the first action of the shake view's current result; the result must have
 * at least one action, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CShakeView;

final class ShakeActionClickListener implements android.view.View.OnClickListener {
	private ShowDrawRunnable parent;
	
	ShakeActionClickListener(ShowDrawRunnable runnable) {
		parent = runnable;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(CShakeView.getActivity(parent.view), 
				(ActionItem) CShakeView.getResult(parent.view).actions.get(0), null
			);
	}
}
