package unnamed;

import android.content.DialogInterface;

/** The payment plugin did not start: stay, to pick another channel. */
final class PayCancelListener implements DialogInterface.OnClickListener {

	PayCancelListener(PaylistPayTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
