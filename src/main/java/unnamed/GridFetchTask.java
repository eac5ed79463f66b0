/*
 * Fetches the current page for a grid view on a background thread and hands the outcome to the UI.
 * It marks the view as loading, stores the API result on the view and clears the first-load flag.
 * It then posts a GridShowResultTask when the result status is unsuccessful, or calls showData
 * otherwise. Any exception dismisses the progress dialog, clears the loading flag and posts a
 * GridErrorDialog through the view's handler.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGridView;

/**
 * GridView获取任务器
 * 
 */
public final class GridFetchTask implements Runnable {
	final CListGridView view;

	/**
	 * 构造方法
	 * 
	 * @param pGridView
	 *            GridView
	 */
	public GridFetchTask(CListGridView pGridView) {
		view = pGridView;
	}

	/**
	 * 获取数据并操作UI
	 * 
	 */
	@Override
	public final void run() {
		// 标记为加载中
		CListGridView.setLoading(view, true);

		try {
			// 获取列表
			CListGridView.setResult(view, ApiClient.loadList(CListGridView.getActivity(view), CListGridView.getRequest(view), "", //$NON-NLS-1$
					CListGridView.getPage(view), 0, CListGridView.getQueryParam(view)));

			CListGridView.setFirstLoad(view, false);

			// 如果返回状态码不为true，说明执行出错
			if (!CListGridView.getResult(view).status.success) {
				// 取得返回状态属性集
				// 错误代码
				final ApiResponse erCode = CListGridView.getResult(view).status;
				// 返回信息
				final String erMsg = CListGridView.getResult(view).status.message;

				// 处理页面
				CListGridView.getHandler(view).post(new GridShowResultTask(this, erCode, erMsg));
			} else {
				// 获取和显示列表，表格数据
				CListGridView.showData(view);
			}
		} catch (Exception e) {
			CListGridView.getProgressDialog(view).dismiss();
			CListGridView.setLoading(view, false);

			// 弹出网络错误对话框
			CListGridView.getHandler(view).post(new GridErrorDialog(this, e));
		}
	}
}
