package unnamed;

import android.content.DialogInterface;

/** The removal was confirmed: it is asked of the server off the UI thread. */
final class ListDeleteConfirmListener implements DialogInterface.OnClickListener {
	final ListDeleteHandler handler;

	ListDeleteConfirmListener(ListDeleteHandler handler) {
		this.handler = handler;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new ListDeleteRunnable(this)).start();
	}
}
