/*
 * Runs on the page's handler after PersonDetailLoadTask catches an exception and shows its message
 * with retry and close buttons. Any exception while building or showing the dialog is printed and
 * swallowed, so the page is then left without a dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.PersonDetailPageView;

final class PersonDetailErrorTask implements Runnable {
	final PersonDetailLoadTask loadTask;
	private Exception error;

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loadTask.pageView))
					.setIcon(R.drawable.ic_dialog_quick)
					.setTitle(R.string.delete_dialog_title)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry_text,
							new PersonDetailRetryListener(this))
					.setNegativeButton(R.string.close_text,
							new PersonDetailCloseListener(this)).show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	PersonDetailErrorTask(PersonDetailLoadTask persondetailloadtask, Exception exception) {
		this.loadTask = persondetailloadtask;
		this.error = exception;
	}
}
