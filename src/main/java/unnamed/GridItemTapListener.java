/*
 * Drills into a tapped image. It resets the page to 1, points the request's sourceId at the image
 * id and flags both lists for clearing. It then shows the progress dialog and starts the fetch
 * task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListGridView;

final class GridItemTapListener implements View.OnClickListener {
	private GridItemAdapter parent;
	private ImageData item;

	GridItemTapListener(GridItemAdapter adapter, ImageData imageData) {
		parent = adapter;
		item = imageData;
	}

	@Override
	public final void onClick(View v) {
		// 设置页码
		CListGridView.setPage(parent.gridView, 1);

		// 设置新ID
		CListGridView.getRequest(parent.gridView).sourceId = item.id;
		CListGridView.setClearList(parent.gridView, true);

		// 弹出等待窗口
		CListGridView.getProgressDialog(parent.gridView).show();

		new Thread(CListGridView.getFetchTask(parent.gridView)).start();
	}
}
