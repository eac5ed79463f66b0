package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;

/** The orders are not paid yet: the pay screen stays. */
final class PayFailureRunnable implements Runnable {
	private PayCheckTask task;

	PayFailureRunnable(PayCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.outer.activity, R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
	}
}
