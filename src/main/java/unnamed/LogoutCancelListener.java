package unnamed;

import android.content.DialogInterface;

/** Keeps the account: closes the logout question. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {

	LogoutCancelListener(LogoutDialogClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
