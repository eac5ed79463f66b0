package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class ApprovalMessageTask
  implements Runnable
{
  private ApiResponse response;
  private CheckApprovalTask task;

  ApprovalMessageTask(CheckApprovalTask paramCheckApprovalTask, ApiResponse paramApiResponse)
  {
    this.task = paramCheckApprovalTask;
    this.response = paramApiResponse;
  }

  @Override
  public final void run()
  {
    // Shows the message of a failed deleteComment response on the comment list view.
    WeShopCommentListView.showMessage(this.task.source.adapter.host, this.task.source.adapter.activity, this.response.message);
  }
}
