package unnamed;

import cn.zhui.client3411624.view.ModulePageView;

/**
 * List load callback that delegates to the page's reload.
 */
public final class ModuleLoadAction implements ListCallback {
	private ModulePageView pageView;

	@Override
	public final void onLoad() {
		ModulePageView.reload(pageView);
	}

	public ModuleLoadAction(ModulePageView modulepageview) {
		pageView = modulepageview;
	}
}
