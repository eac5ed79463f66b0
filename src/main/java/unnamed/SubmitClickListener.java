/*
 * Handles the evaluation submit button. It hides the keyboard and rejects invalid content with a
 * toast. Otherwise it joins the uploaded picture ids and runs a SubmitTask on a new thread. The
 * task reads evaluationView and actionItem back through this listener's package-private fields.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
	public SubmitClickListener(WeShopEvaluationView wseValuationView, ActionItem actionItem) {
		super();
		this.evaluationView = wseValuationView;
		this.actionItem = actionItem;
	}

	@Override
	public void onClick(View v) {
		// 收起键盘
		WeShopEvaluationView.getInputManager(evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getContentEdit(evaluationView).getWindowToken(), 0);
		// 提交
		if (!WeShopEvaluationView.isContentValid(evaluationView)) {
			Toast.makeText(WeShopEvaluationView.getActivity(evaluationView), R.string.evaluation_empty, Toast.LENGTH_SHORT).show();
		} else {
			String fids = "";
			for (int i = 0; i < WeShopEvaluationView.getUploadedPics(evaluationView).size(); i++) {
				PicItem tempCover = (PicItem) WeShopEvaluationView.getUploadedPics(evaluationView).get(i);
				// Each uploaded picture adds its first file's id plus a comma, so ids 5 and 9 give
				// "5,9,". With no pictures the string stays empty, which SubmitTask checks.
				fids += ((PicFile) tempCover.files.get(0)).id + ",";
			}
			new Thread(new SubmitTask(this, fids)).start();
		}
	}


	final WeShopEvaluationView evaluationView;

	final ActionItem actionItem;

}
