/*
 * Runs on the page's handler after ModuleLoadTask catches an exception. It shows the exception's
 * message with a retry button that reloads on a new thread and an exit button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.ModulePageView;

final class ModuleErrorDialogTask implements Runnable {
	final ModuleLoadTask loadTask;
	private Exception error;

	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(loadTask.pageView))
				.setIcon(R.drawable.ic_dialog_quick)
				.setTitle(R.string.delete_dialog_title)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry_text,
						new ModuleRetryListener(this))
				.setNegativeButton(R.string.exit,
						new ModuleErrorCloseListener(this)).show();
	}

	ModuleErrorDialogTask(ModuleLoadTask moduleloadtask, Exception exception) {
		loadTask = moduleloadtask;
		error = exception;
	}
}
