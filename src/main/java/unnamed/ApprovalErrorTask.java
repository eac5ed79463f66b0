/*
 * Posted when an approval request throws. It only dismisses the list view's progress dialog and
 * shows no message.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class ApprovalErrorTask
  implements Runnable
{
  private ApprovalRequestTask task;

  ApprovalErrorTask(ApprovalRequestTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getDialog(this.task.listener.adapter.host).dismiss();
  }
}
