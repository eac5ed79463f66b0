/*
 * Ignore button of an update notice. It records the notice's id and check date in the app's
 * preferences so the same notice counts as seen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.main;

/** Ignore: the notice counts as seen, nothing opens. */
final class UpdateIgnoreListener implements DialogInterface.OnClickListener {
	private UpdateNoticeRunnable task;

	UpdateIgnoreListener(UpdateNoticeRunnable task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// These keys are stored with the id and date held by the notice task.
		main.getPrefs(task.activity).putString("NotifyLastID", task.notifyId);
		main.getPrefs(task.activity).putString("NotifyLastCheckDate", task.checkDate);
	}
}
