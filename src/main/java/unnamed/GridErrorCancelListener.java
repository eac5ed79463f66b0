/*
 * Handles the close button of the grid error dialog by finishing the activity that hosts the grid
 * view whose fetch failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGridView;

final class GridErrorCancelListener implements DialogInterface.OnClickListener {
	private GridErrorDialog parent;

	GridErrorCancelListener(GridErrorDialog errorDialog) {
		parent = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 结束当前Activity
		CListGridView.getActivity(parent.owner.view).finish();
	}
}
