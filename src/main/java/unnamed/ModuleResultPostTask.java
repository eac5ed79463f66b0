/*
 * Carries a failed load status from ModuleLoadTask onto the handler's thread and passes it, with
 * the page's activity, to handleFailure.
 */
package unnamed;

import cn.zhui.client3411624.view.ModulePageView;

final class ModuleResultPostTask implements Runnable {
	private ApiResponse result;
	private ModuleLoadTask loadTask;

	@Override
	public final void run() {
		loadTask.pageView.handleFailure(ModulePageView.getActivity(loadTask.pageView),
				result);
	}

	ModuleResultPostTask(ModuleLoadTask loadtask, ApiResponse response) {
		loadTask = loadtask;
		result = response;
	}
}
