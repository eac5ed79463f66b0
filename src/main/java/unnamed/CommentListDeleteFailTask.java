package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class CommentListDeleteFailTask
  implements Runnable
{
  private ApiResponse response;
  private CommentListDeleteTask task;

  CommentListDeleteFailTask(CommentListDeleteTask task, ApiResponse response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    // Shows the message of a failed deleteComment response on the comment list view.
    WeShopCommentListView.showMessage(this.task.source.adapter.host, this.task.source.adapter.activity, this.response.message);
  }
}
