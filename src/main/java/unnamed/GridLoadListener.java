/*
 * Answers a list load callback by calling the static reload of the held CListGridImgTxtView.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGridImgTxtView;

public final class GridLoadListener implements ListCallback {
	private CListGridImgTxtView view;

	public GridLoadListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onLoad() {
		CListGridImgTxtView.reload(view);
	}
}
