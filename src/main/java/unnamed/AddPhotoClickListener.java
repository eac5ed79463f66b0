/*
 * Adds a photo to a product evaluation when the "add photo" cell of EvaluationImageAdapter is
 * tapped. It opens BaseActivity for action type 200007 and passes the first cover entry and the
 * pictures already selected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPhotoClickListener implements View.OnClickListener
{
	private EvaluationImageAdapter adapter;
	AddPhotoClickListener(EvaluationImageAdapter evaluationImageAdapter)
	{
		this.adapter=evaluationImageAdapter;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.evaluationView), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionType = 200007;
		// get(0) needs a cover list of the evaluation view that is not empty; an empty list throws
		// here before anything starts.
		intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverList(this.adapter.evaluationView).get(0));
		intent.putExtra("ActionItem", item);
		intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.evaluationView));
		// Request code 60234 is what the activity's onActivityResult receives when the picker
		// screen returns.
		WeShopEvaluationView.getActivity(this.adapter.evaluationView).startActivityForResult(intent, 60234);
	}
}
