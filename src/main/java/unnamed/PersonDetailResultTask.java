/*
 * Carries a failed load status from PersonDetailLoadTask onto the handler's thread and passes it,
 * with the page's activity, to handleFailure.
 */
package unnamed;

import cn.zhui.client3411624.view.PersonDetailPageView;

final class PersonDetailResultTask implements Runnable {
	private ApiResponse result;
	private PersonDetailLoadTask loadTask;

	@Override
	public final void run() {
		loadTask.pageView.handleFailure(
				PersonDetailPageView.getActivity(loadTask.pageView),
				result);
	}

	PersonDetailResultTask(PersonDetailLoadTask persondetailloadtask, ApiResponse response) {
		this.loadTask = persondetailloadtask;
		this.result = response;
	}
}
