/*
 * Runs after the server reports a failed approval. It dismisses the list view's dialog, then shows
 * the server message as a short toast on the list view's context.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class ApprovalFailureTask
  implements Runnable
{
  private ApiResponse response;
  private ApprovalRequestTask task;

  ApprovalFailureTask(ApprovalRequestTask task, ApiResponse response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getDialog(this.task.listener.adapter.host).dismiss();
    Toast.makeText(this.task.listener.adapter.host.getContext(), this.response.message, Toast.LENGTH_SHORT).show();
  }
}
