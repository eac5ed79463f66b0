/*
 * Runs on the UI handler after submitComment succeeds in comment mode. It matches SubmitOkRunnable
 * except that it sets result code 222 before finishing, so a caller can tell the two paths apart.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable {
	SubmitSuccessRunnable(SubmitTask submitTask) {
		this.submitTask = submitTask;
	}

	private SubmitTask submitTask;

	@Override
	public void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView), R.string.submit_ok, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView).setResult(222);
		WeShopEvaluationView.getActivity(submitTask.clickListener.evaluationView).finish();
	}
}
