/*
 * Posted to the list's root view after a successful approval. It closes the dialog, adds one to
 * the comment's replyCount (which this list shows as the approval count), rewrites that row's
 * label and toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopCommentListView;

final class ApprovalSuccessTask
  implements Runnable
{
  private ApiResponse response;
  private ApprovalRequestTask task;

  ApprovalSuccessTask(ApprovalRequestTask task, ApiResponse response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getDialog(this.task.listener.adapter.host).dismiss();
    // The count is raised locally without reloading the list. For example, a count of 4 is shown
    // as the approval label followed by " 5".
    this.task.listener.comment.replyCount = (1 + this.task.listener.comment.replyCount);
    this.task.listener.holder.scoreText.setText(this.task.listener.adapter.activity.getResources().getString(R.string.approval_label) + " " + this.task.listener.comment.replyCount);
    Toast.makeText(this.task.listener.adapter.host.getContext(), this.response.message, Toast.LENGTH_SHORT).show();
  }
}
