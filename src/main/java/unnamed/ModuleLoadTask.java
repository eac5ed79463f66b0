/*
 * Loads a module page off the main thread and stores it on the view. A loading flag on the view
 * makes overlapping runs return at once. A failed status is posted to the handler as
 * ModuleResultPostTask, and success calls showContent. A thrown exception clears the flag,
 * dismisses the progress dialog and posts ModuleErrorDialogTask.
 */
package unnamed;

import cn.zhui.client3411624.view.ModulePageView;

public final class ModuleLoadTask implements Runnable {
	final ModulePageView pageView;

	@Override
	public final void run() {
		try {
			if (ModulePageView.isLoading(pageView)) {
				return;
			}
			ModulePageView.setLoading(pageView, true);
			ModulePageView.setModule(
					pageView,
					ApiClient.loadModulePage(ModulePageView.getActivity(pageView), ModulePageView.getModuleId(pageView), ModulePageView.getModuleParams(pageView)));
			if (!ModulePageView.getModule(pageView).status.success) {
				// On this branch the flag and progress dialog stay as they are; handleFailure gets
				// the status on the handler's thread.
				ModulePageView.getHandler(pageView).post(new ModuleResultPostTask(this, ModulePageView.getModule(pageView).status));
			} else {
				ModulePageView.showContent(pageView);
				ModulePageView.getProgressDialog(pageView).dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
			ModulePageView.setLoading(pageView, false);
			ModulePageView.getProgressDialog(pageView).dismiss();
			ModulePageView.getHandler(pageView).post(new ModuleErrorDialogTask(this, e));
		}

	}

	public ModuleLoadTask(ModulePageView modulepageview) {
		this.pageView = modulepageview;
	}
}
