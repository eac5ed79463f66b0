/*
 * Handles the retry button of the grid error dialog: it shows the progress dialog again, then
 * reruns the grid's fetch task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGridView;

final class GridErrorRetryListener implements DialogInterface.OnClickListener {
	private GridErrorDialog parent;

	GridErrorRetryListener(GridErrorDialog errorDialog) {
		parent = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 弹出等待窗口
		CListGridView.getProgressDialog(parent.owner.view).show();

		// 重新获取列表
		new Thread(CListGridView.getFetchTask(parent.owner.view)).start();
	}
}
