package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CommodityDetailPageView;

/**
 * Launches the bottom row's action, read from the view when clicked.
 */
final class ShareIconClickListener implements View.OnClickListener {
	private DetailBindTask outer;

	ShareIconClickListener(DetailBindTask a) {
		outer = a;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(outer.activity,
				CommodityDetailPageView.getBottomAction(outer.view), null);
	}
}
