package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 评论view，选择照片的点击事件
 */
public final class PickPicClickListener implements View.OnClickListener {
	public PickPicClickListener(WeShopEvaluationView wseValuationView) {
		super();
		this.evaluationView = wseValuationView;
	}

	final WeShopEvaluationView	evaluationView;

	/**
	 * Opens the picker for action 200007 with the first cover and the current selection, using
	 * request code 60234, which EvaluationPicsResultListener checks. With no covers it posts a failure
	 * message.
	 */
	@Override
	public void onClick(View v) {

		if (WeShopEvaluationView.getCoverList(evaluationView).size() > 0) {
			Intent intent = new Intent(WeShopEvaluationView.getActivity(evaluationView), BaseActivity.class);

			ActionItem item = new ActionItem();
			item.actionType = 200007;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(evaluationView).get(0));
			intent.putExtra("ActionItem", item);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(evaluationView));
			WeShopEvaluationView.getActivity(evaluationView).startActivityForResult(intent, 60234);
		} else {
			WeShopEvaluationView.getUiHandler(evaluationView).post(new PickPicFailRunnable(this));
		}

	}
}
