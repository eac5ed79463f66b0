/*
 * Dialog button handler for a failed shake: pressing it finishes the activity that hosts the shake
 * view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CShakeView;

/**
 * The dialog is kept only to reach its shake view and, through it, the activity.
 */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialog parent;

	ShakeErrorCancelListener(ShakeErrorDialog dialog) {
		parent = dialog;
	}

	/** Cancelling after a failed shake closes the page. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		CShakeView.getActivity(parent.view).finish();
	}
}
