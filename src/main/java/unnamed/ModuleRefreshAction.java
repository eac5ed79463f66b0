/*
 * Refresh callback that only calls the page's finishRefresh, the same call that ends
 * ModuleContentRefreshTask.
 */
package unnamed;

import cn.zhui.client3411624.view.ModulePageView;

public final class ModuleRefreshAction implements Callback {
	private ModulePageView pageView;

	@Override
	public final void onRefresh() {
		ModulePageView.finishRefresh(pageView);
	}

	public ModuleRefreshAction(ModulePageView modulepageview) {
		pageView = modulepageview;
	}
}
