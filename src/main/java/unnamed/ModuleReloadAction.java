package unnamed;

import cn.zhui.client3411624.view.ModulePageView;

/**
 * Behaves the same as ModuleLoadAction, calling reload on the page.
 */
public final class ModuleReloadAction implements ListCallback {
	private ModulePageView pageView;

	@Override
	public final void onLoad() {
    	ModulePageView.reload(pageView);
	}

	public ModuleReloadAction(ModulePageView modulepageview) {
		pageView = modulepageview;
	}
}
