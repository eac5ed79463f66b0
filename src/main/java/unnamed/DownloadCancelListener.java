/*
 * Dismisses the dialog when its cancel button is pressed. The owner passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** Cancelled download: the dialog closes. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	public DownloadCancelListener(DownloadListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
