package unnamed;

import android.content.DialogInterface;

/** The payment plugin did not start: leave the payment screen. */
final class PayConfirmListener implements DialogInterface.OnClickListener {
	private PaylistPayTask task;

	PayConfirmListener(PaylistPayTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.activity.finish();
	}
}
