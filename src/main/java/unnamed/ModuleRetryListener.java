/*
 * Retry button of the module error dialog: it shows the progress dialog, which the load task
 * dismisses on success or on an exception, then runs the page's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.ModulePageView;

final class ModuleRetryListener implements DialogInterface.OnClickListener {
	private ModuleErrorDialogTask task;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(task.loadTask.pageView).show();
		new Thread(ModulePageView.getLoadTask(task.loadTask.pageView)).start();
	}

	ModuleRetryListener(ModuleErrorDialogTask moduleerrordialogtask) {
		task = moduleerrordialogtask;
	}
}
