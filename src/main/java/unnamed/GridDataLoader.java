/*
 * Refreshes a grid from the result currently stored on the CListGridView, and runs on whatever
 * thread executes it. It can empty both item lists, then either builds or updates the tab bar. It
 * appends the new page's list items or image items. On the first page it binds a fresh adapter; on
 * later pages it pushes the grown list into the existing adapter. It then clears the loading flag,
 * passes the result to the activity's page info and dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGridView;

import java.util.ArrayList;

/**
 * GridView任务加载器
 * 
 */
public final class GridDataLoader implements Runnable {
	private CListGridView gridView;

	/**
	 * 构造方法
	 * 
	 * @param pGridView
	 *            GridView
	 */
	public GridDataLoader(CListGridView pGridView) {
		gridView = pGridView;
	}

	/**
	 * 刷新GridView数据
	 * 
	 */
	@Override
	public final void run() {
		// When the clear flag is set, both lists are emptied first, so the emptiness check below
		// sees an empty grid and the tab bar is initialised rather than updated.
		if (CListGridView.isClearList(gridView)) {
			CListGridView.getListItems(gridView).clear();
			CListGridView.getImageItems(gridView).clear();
		}

		if (CListGridView.getListItems(gridView).size() <= 0
				&& CListGridView.getImageItems(gridView).size() <= 0) {
			gridView.initTabBar(CListGridView.getResult(gridView).tabs);
		} else {
			CListGridView.updateTabBar(gridView, CListGridView.getResult(gridView).tabs);
		}

		// 如果列表项集合的数目大于0，则添加项目进入listViewItem
		if (CListGridView.getResult(gridView).items.size() > 0) {
			// List items take precedence: image items are appended only when the result carries no
			// list items.
			for (ListItem li : (ArrayList<ListItem>) CListGridView.getResult(gridView).items) {
				CListGridView.getListItems(gridView).add(li);
			}
			// 判断当前页数
			if (CListGridView.getPage(gridView) > 1) {
				// 获取适配器
				try {
					GridImageAdapter adapter = (GridImageAdapter) CListGridView
							.getGridView(gridView).getAdapter();
					// Reassigning the adapter's list before notifying makes page 2 onward show the
					// accumulated items; any exception here, such as a cast failure when the bound
					// adapter is the other type, is caught and ignored.
					adapter.items = CListGridView.getListItems(gridView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// On page 1 a new adapter is built, and its constructor reads the list items
				// itself, so the append above must come first.
				CListGridView.getGridView(gridView).setAdapter(
						new GridImageAdapter(gridView, CListGridView
								.getActivity(gridView)));
			}
		} else if (CListGridView.getResult(gridView).images.size() > 0) {
			for (ImageData li : (ArrayList<ImageData>) CListGridView.getResult(gridView).images) {
				CListGridView.getImageItems(gridView).add(li);
			}
			// 判断当前页数
			if (CListGridView.getPage(gridView) > 1) {
				// 获取适配器
				try {
					GridItemAdapter adapter = (GridItemAdapter) CListGridView
							.getGridView(gridView).getAdapter();
					adapter.items = CListGridView.getImageItems(gridView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridView.getGridView(gridView)
						.setAdapter(
								new GridItemAdapter(gridView, CListGridView
										.getActivity(gridView)));
			}
		}

		CListGridView.setLoading(gridView, false);
		// 填充TableBar
		CListGridView.getActivity(gridView).updatePageInfo(CListGridView.getResult(gridView));
		// 关闭窗口
		CListGridView.getProgressDialog(gridView).dismiss();
	}
}
