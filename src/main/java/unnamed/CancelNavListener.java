package unnamed;

import android.content.DialogInterface;

/** Neither login nor register: closes the choice. */
final class CancelNavListener implements DialogInterface.OnClickListener {

	CancelNavListener(LogoutDialogClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
