/*
 * Posted by PickPicClickListener when the evaluation view has no covers. It shows the
 * no_photo_album message, reaching the view through the listener's package-private field.
 */
package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopEvaluationView;

final class PickPicFailRunnable implements Runnable {
	PickPicFailRunnable(PickPicClickListener listener) {
		this.clickListener = listener;
	}

	private PickPicClickListener clickListener;

	@Override
	public void run() {
		WeShopEvaluationView.showMessage(clickListener.evaluationView, WeShopEvaluationView.getActivity(clickListener.evaluationView), WeShopEvaluationView.getActivity(clickListener.evaluationView).getString(R.string.no_photo_album));
	}
}
