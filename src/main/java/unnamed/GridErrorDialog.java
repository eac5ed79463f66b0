/*
 * When run, shows an alert carrying the fetch exception's message, with a retry button that
 * refetches and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGridView;

final class GridErrorDialog implements Runnable {
	final GridFetchTask owner;
	private Exception error;

	GridErrorDialog(GridFetchTask task, Exception e) {
		owner = task;
		error = e;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the dialog is caught, so run never throws it to
		// its caller.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(owner.view))//
					.setIcon(R.drawable.alert_dialog_icon)//
					.setTitle(R.string.tip)//
					.setMessage(error.getMessage())//
					.setPositiveButton(R.string.retry,
							new GridErrorRetryListener(this))//
					.setNegativeButton(R.string.close_text,
							new GridErrorCancelListener(this)).show();
		} catch (Exception e) {
		}
	}
}
