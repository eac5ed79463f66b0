/*
 * Marks the view's load as failed and ends its refresh state before showing the alert. The alert's
 * message is the exception's message.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListFullView;

/** After a load throws: the message, with a retry of the same page or a close of the page. */
final class FullViewErrorRunnable implements Runnable {
	private final FullViewLoadRunnable loader;
	private final Exception error;

	FullViewErrorRunnable(FullViewLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		CListFullView.setLoadFailed(loader.view, true);
		CListFullView.completeRefresh(loader.view);
		new AlertDialog.Builder(CListFullView.getHostActivity(loader.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.tip)
				.setMessage(error.getMessage()).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Retry starts a new Thread with the view's own load runnable, so the
						// request runs off the main thread again.
						new Thread(CListFullView.getLoadRunnable(loader.view)).start();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancel finishes the host activity instead of leaving the failed page
						// open.
						CListFullView.getHostActivity(loader.view).finish();
					}
				}).show();
	}
}
