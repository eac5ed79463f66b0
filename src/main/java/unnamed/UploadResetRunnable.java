/*
 * Marks an upload entry as failed after ImageUploadTask threw. Progress 0 with failed 1 makes the
 * adapter show a full mask, "0%" and the delete button.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopEvaluationView;

final class UploadResetRunnable implements Runnable
{
	private ImageUploadTask task;
	UploadResetRunnable(ImageUploadTask task)
	{
		this.task=task;
	}
	public final void run()
	{
		WeShopEvaluationView.imageAdapter(this.task.evaluationView).getEntry(this.task.position).progress = 0;
		WeShopEvaluationView.imageAdapter(this.task.evaluationView).getEntry(this.task.position).failed = 1;
		WeShopEvaluationView.imageAdapter(this.task.evaluationView).notifyDataSetChanged();
	}
}
