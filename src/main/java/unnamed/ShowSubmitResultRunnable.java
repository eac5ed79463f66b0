/*
 * Posted by SubmitTask when submitComment returns an unsuccessful status. It shows the result's
 * status message and leaves the evaluation screen open.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopEvaluationView;

final class ShowSubmitResultRunnable implements Runnable {
	ShowSubmitResultRunnable(SubmitTask submitTask, CommentSubmitResult commentSubmitResultResult) {
		this.submitTask = submitTask;
		this.result = commentSubmitResultResult;
	}

	private SubmitTask submitTask;

	private CommentSubmitResult result;

	@Override
	public void run() {
		WeShopEvaluationView.showMessage(submitTask.clickListener.evaluationView, WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView), result.status.message);
	}
}
