/*
 * Close button of the person detail error dialog: it finishes the activity that hosts the page,
 * reached through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.PersonDetailPageView;

final class PersonDetailCloseListener implements
		DialogInterface.OnClickListener {
	private PersonDetailErrorTask task;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getActivity(this.task.loadTask.pageView).finish();
	}

	PersonDetailCloseListener(PersonDetailErrorTask persondetailerrortask) {
		this.task = persondetailerrortask;
	}
}
