/*
 * Launches the extra action stored on the detail view in the binding task's activity when the
 * extra section is tapped. The action is read at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CommodityDetailPageView;

final class ExtraLinkClickListener implements View.OnClickListener {
	private DetailBindTask outer;

	ExtraLinkClickListener(DetailBindTask task) {
		outer = task;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(outer.activity,
				CommodityDetailPageView.getExtraAction(outer.view), null);
	}
}
