/*
 * Exit button of the module load error dialog: it finishes the activity that hosts the page,
 * reached through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.ModulePageView;

final class ModuleErrorCloseListener implements DialogInterface.OnClickListener {
	private ModuleErrorDialogTask task;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(task.loadTask.pageView).finish();
	}

	ModuleErrorCloseListener(ModuleErrorDialogTask moduleerrordialogtask) {
		task = moduleerrordialogtask;
	}
}
