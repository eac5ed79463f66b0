/*
 * Dismisses the area picker's dialog for any button. The task passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the area picker's message. */
final class CityErrorListener implements DialogInterface.OnClickListener {
	CityErrorListener(CitySelectTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
