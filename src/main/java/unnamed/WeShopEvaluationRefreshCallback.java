/*
 * Refresh callback for the evaluation screen: onRefresh passes the view's own current data source
 * back to the view's static refresh method.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopEvaluationView;

/**
 * 刷新评价页数据的回调
 */
public final class WeShopEvaluationRefreshCallback implements Callback {
	private WeShopEvaluationView evaluationView;

	public WeShopEvaluationRefreshCallback(WeShopEvaluationView wseValuationView) {
		super();
		this.evaluationView = wseValuationView;
	}

	@Override
	public void onRefresh() {
		WeShopEvaluationView.refresh(evaluationView, WeShopEvaluationView.getDataSource(evaluationView));
	}

}
