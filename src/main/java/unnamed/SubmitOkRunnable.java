/*
 * Runs on the UI handler after the order-finish request succeeds. It toasts submit_ok, sets result
 * code 60235 and finishes the activity, so a caller that started it for a result receives 60235.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopEvaluationView;

final class SubmitOkRunnable implements Runnable {
	SubmitOkRunnable(SubmitTask submitTask) {
		this.submitTask = submitTask;
	}

	private SubmitTask submitTask;

	@Override
	public void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView), R.string.submit_ok, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView).setResult(60235);
		WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView).finish();
	}
}
