/*
 * Answers a list load callback by calling CListFullView's static reload on the held view.
 */
package unnamed;

import cn.zhui.client3411624.view.CListFullView;

public final class FullViewFooterListener implements ListCallback {
	private CListFullView view;

	public FullViewFooterListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onLoad() {
		CListFullView.reload(view);
	}
}
