/*
 * Handles the picture picker's result on the evaluation screen. On request 60234 with result 50000
 * it stores the returned selection in the evaluation view. It then either shows the picture grid
 * and starts uploads, or falls back to the placeholder. The grid gets a new adapter on each
 * result, and the upload tasks are given the adapter index of the entry they handle.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * 对应PickPicClickListener中，选择图片后的回调处理
 */
public final class EvaluationPicsResultListener implements ActivityResultListener {
	public EvaluationPicsResultListener(WeShopEvaluationView wseValuationView) {
		super();
		this.evaluationView = wseValuationView;
	}

	private WeShopEvaluationView	evaluationView;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234) {
			if (resultCode == 50000) {
				// If the picker returns no list, the previous selection is kept and the checks
				// below run against it.
				ArrayList tempArray = data.getParcelableArrayListExtra("SelectedPics");
				if (tempArray != null) {
					WeShopEvaluationView.setSelectedPics(evaluationView, tempArray);
				}
				// A single entry is not enough to show the grid, so a one-item selection keeps the
				// placeholder.
				if (WeShopEvaluationView.getSelectedPics(evaluationView).size() > 1) {
					WeShopEvaluationView.getPicPlaceholder(evaluationView).setVisibility(View.GONE);
					WeShopEvaluationView.getPicGrid(evaluationView).setVisibility(View.VISIBLE);
					WeShopEvaluationView.setPicAdapter(evaluationView, new EvaluationImageAdapter(evaluationView, WeShopEvaluationView.getSelectedPics(evaluationView)));
					WeShopEvaluationView.getPicGrid(evaluationView).setAdapter(WeShopEvaluationView.imageAdapter(evaluationView));
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getBottomLayout(evaluationView).getLayoutParams();
					// Anchors the bottom layout below the picture scroll area so it sits under the
					// newly shown grid.
					params.addRule(RelativeLayout.BELOW, R.id.sv_create_evaluate_img);
					WeShopEvaluationView.getBottomLayout(evaluationView).setLayoutParams(params);
					// The last adapter position is excluded from the upload loop. Each entry below
					// 100 progress starts its own upload task on AsyncTask's shared pool.
					for (int i = 0; i < WeShopEvaluationView.imageAdapter(evaluationView).getCount() - 1; i++) {
						// 未上传完成的图片开始上传
						if (WeShopEvaluationView.imageAdapter(evaluationView).getEntry(i).progress != 100) {
							ImageUploadTask uploadTask = new ImageUploadTask(evaluationView, i);

							// executeOnExecutor only exists from SDK 11, so older versions fall
							// back to plain execute.
							if (Build.VERSION.SDK_INT >= 11) {
								uploadTask.executeOnExecutor(
										AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
							} else {
								uploadTask.execute();
							}
						}
					}

				} else {
					// With one entry or none, no upload starts and the bottom layout's rule is
					// left as it was.
					WeShopEvaluationView.getPicPlaceholder(evaluationView).setVisibility(View.VISIBLE);
					WeShopEvaluationView.getPicGrid(evaluationView).setVisibility(View.GONE);

				}
			}
		}
	}
}
