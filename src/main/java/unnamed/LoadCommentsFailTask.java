/*
 * Shows the status message from the list view's stored response after a load that the server
 * marked as unsuccessful.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class LoadCommentsFailTask
  implements Runnable
{
  private LoadCommentsTask task;

  LoadCommentsFailTask(LoadCommentsTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.task.view, WeShopCommentListView.getActivity(this.task.view), WeShopCommentListView.getResponse(this.task.view).status.message);
  }
}
