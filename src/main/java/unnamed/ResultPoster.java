/*
 * Shows the server's failure response on the UI thread, passing the stored ApiResponse and the
 * host activity to the view's showResponseDialog.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGridImgTxtView;

final class ResultPoster implements Runnable {
	private ApiResponse result;
	private String text;
	private PageLoadTask loadTask;

	ResultPoster(PageLoadTask loadTask, ApiResponse result,
			String text) {
		this.loadTask = loadTask;
		this.result = result;
		this.text = text;
	}

	public final void run() {
		loadTask.view.showResponseDialog(CListGridImgTxtView.getHostActivity(loadTask.view), result);
	}
}
