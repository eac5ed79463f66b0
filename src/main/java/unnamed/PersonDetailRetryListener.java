package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.PersonDetailPageView;

/**
 * Shows the progress dialog, then starts a new thread running the page's load task; the task
 * dismisses it.
 */
final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorTask task;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getProgressDialog(task.loadTask.pageView).show();
		new Thread(PersonDetailPageView.getLoadTask(task.loadTask.pageView))
				.start();
	}

	PersonDetailRetryListener(PersonDetailErrorTask persondetailerrortask) {
		this.task = persondetailerrortask;
	}
}
