/*
 * Launches the detail view's primary action in the binding task's activity when the primary button
 * is tapped. The action is read from the view at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CommodityDetailPageView;

final class ActionClickListener implements View.OnClickListener {
	private DetailBindTask outer;

	ActionClickListener(DetailBindTask a) {
		outer = a;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(outer.activity,
				CommodityDetailPageView.getPrimaryAction(outer.view), null);
	}
}
