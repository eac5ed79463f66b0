/*
 * Maps a dialog choice by index: entries inside the response's action list launch that action, the
 * next entry retries on a new thread unless retry is disabled, and the last entry finishes the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import cn.zhui.client3411624.view.ActionView;

public final class ActionDialogClickListener implements OnClickListener {
	private ActionView actionView;
	private ApiResponse dataSet;
	private CharSequence[] items;

	public ActionDialogClickListener(ActionView view, ApiResponse response, CharSequence[] itemsChar) {
		actionView = view;
		dataSet = response;
		items = itemsChar;
	}

	@Override
	public final void onClick(DialogInterface dialog, int item) {
		if(item < dataSet.actions.size()) {
			ActionLauncher.launch(ActionView.getActivity(actionView), (ActionItem)dataSet.actions.get(item), null);
		} else if(item == dataSet.actions.size() && !dataSet.retryDisabled) {
			ActionView.getProgressDialog(actionView).show();
			(new Thread(ActionView.getRetryRunnable(actionView))).start();
		} else if(item == items.length - 1) {
            ActionView.getActivity(actionView).finish();
        }
	}
}
