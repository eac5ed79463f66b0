/*
 * Shows an exception's message on the evaluation screen after SubmitTask fails, running on the UI
 * handler's thread. Throwable.getMessage can be null.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable {
	ShowExceptionRunnable(SubmitTask submitTask, Exception e) {
		this.submitTask = submitTask;
		this.exception = e;
	}

	private SubmitTask submitTask;

	private Exception exception;

	@Override
	public void run() {
		WeShopEvaluationView.showMessage(submitTask.clickListener.evaluationView, WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView), exception.getMessage());
	}
}
