/*
 * Posted by SubmitTask when the order-finish request returns an unsuccessful status. It shows that
 * status's message on the evaluation screen from the UI handler's thread.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopEvaluationView;

final class ShowStatusErrorRunnable implements Runnable {
	ShowStatusErrorRunnable(SubmitTask submitTask, ApiResponse statusResult) {
		this.submitTask = submitTask;
		this.statusResult = statusResult;
	}

	private SubmitTask submitTask;

	private ApiResponse statusResult;

	@Override
	public void run() {
		WeShopEvaluationView.showMessage(submitTask.clickListener.evaluationView, WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView), statusResult.message);
	}
}
