/*
 * Runs on the grid's handler after an unsuccessful fetch, passing the response status and the
 * hosting activity to the view's showError.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGridView;

final class GridShowResultTask implements Runnable {
	private GridFetchTask owner;
	private ApiResponse result;
	private String text;

	GridShowResultTask(GridFetchTask task, ApiResponse result, String text) {
		owner = task;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		// 提示HTTP错误
		owner.view.showError(CListGridView.getActivity(owner.view), result);
	}
}
