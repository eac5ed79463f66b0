/*
 * Reloads page 1 of 20 comments for the list view's target through fetchCommentsByType, whatever
 * the list's type. Only a successful reply clears the old comments, is stored and triggers
 * updateView. A failure leaves the list unchanged, and an exception is only printed.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

public final class RefreshCommentsTask
  implements Runnable
{
  private WeShopCommentListView view;

  public RefreshCommentsTask(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      CommentListResponse response = ApiClient.fetchCommentsByType(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getParams(this.view).targetId, 1, 20);
      if (response.status.success)
      {
        WeShopCommentListView.getComments(this.view).clear();
        WeShopCommentListView.storeResponse(this.view, response);
        WeShopCommentListView.updateView(this.view);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
