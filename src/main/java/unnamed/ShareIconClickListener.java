/*
 * Attached to the bottom section's button. It launches the bottom action stored on the detail view
 * in the binding task's activity, reading the action at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CommodityDetailPageView;

final class ShareIconClickListener implements View.OnClickListener {
	private DetailBindTask bindTask;

	ShareIconClickListener(DetailBindTask task) {
		bindTask = task;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(bindTask.activity,
				CommodityDetailPageView.getBottomAction(bindTask.view), null);
	}
}
