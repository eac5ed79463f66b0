/*
 * Runnable posted to the view's handler by the load task. It passes an unsuccessful response
 * status, together with the view's activity, to the view's showResult.
 */
package unnamed;

import cn.zhui.client3411624.view.CommodityDetailPageView;

final class DetailLoadResultPoster implements Runnable {
	private DetailLoadTask task;
	private ApiResponse result;
	
	DetailLoadResultPoster(DetailLoadTask task, ApiResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		this.task.view.showResult(CommodityDetailPageView.getActivity(task.view), result);
	}
}
