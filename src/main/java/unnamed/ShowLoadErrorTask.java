/*
 * Shows on the list view the message of an exception thrown while loading comments.
 * LoadCommentsTask clears the busy flag before posting this task.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class ShowLoadErrorTask
  implements Runnable
{
  private Exception error;
  private LoadCommentsTask task;

  ShowLoadErrorTask(LoadCommentsTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.task.view, WeShopCommentListView.getActivity(this.task.view), this.error.getMessage());
  }
}
