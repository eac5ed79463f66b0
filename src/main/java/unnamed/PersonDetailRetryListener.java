package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.PersonDetailPageView;

/**
 * Starts a new thread running the page's load task, then shows the progress dialog; the task
 * dismisses it.
 */
final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorTask task;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(PersonDetailPageView.getLoadTask(task.loadTask.pageView))
				.start();
		PersonDetailPageView.getProgressDialog(task.loadTask.pageView).show();
	}

	PersonDetailRetryListener(PersonDetailErrorTask persondetailerrortask) {
		this.task = persondetailerrortask;
	}
}
