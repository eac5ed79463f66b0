package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3411624.view.CListGridView;

/**
 * 网格工具条点击监听器
 * 
 */
public final class GridItemClickListener implements DialogInterface.OnClickListener {
	private CListGridView gridView;
	private ApiResponse result;
	private Context context;
	private CharSequence[] items;

	/**
	 * 构造方法
	 * 
	 * @param pGridView
	 *            GridView
	 * @param pResult
	 *            返回结果
	 * @param pContext
	 *            上下文
	 * @param pItems
	 *            条目
	 */
	public GridItemClickListener(CListGridView pGridView, ApiResponse pResult, Context pContext,
			CharSequence[] pItems) {
		gridView = pGridView;
		result = pResult;
		context = pContext;
		items = pItems;
	}

	/**
	 * 处理点击事件
	 * 
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below the action count launch that action; the index equal to the count retries
		// the fetch, only when retryDisabled is false. Example: with 3 actions, 0 to 2 launch and 3
		// retries.
		if (which < result.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.retryDisabled) {
			new Thread(CListGridView.getFetchTask(gridView)).start();
		}
	}
}
