/*
 * Delivers a failed ApiResponse from HtmlLoadingRunnable to the detail view's handleFailure. It
 * reaches the view through the parent task's package-visible field.
 */
package unnamed;

import cn.zhui.client3411624.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {

	private HtmlLoadingRunnable parentTask;
	private ApiResponse result;

	HtmlResultRunnable(HtmlLoadingRunnable parentTask, ApiResponse result) {
		this.parentTask = parentTask;
		this.result = result;
	}

	@Override
	public final void run() {
		parentTask.detailView.handleFailure(
				WeiboDetailPageView
				.getActivity(parentTask.detailView), result);
	}

}
