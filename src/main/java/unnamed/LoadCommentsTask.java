/*
 * Loads one page of 20 comments for the list view's target, using fetchCommentsByType for type 222
 * and fetchCommentList for any other type. The reply is stored on the view first, and its status
 * is read back from there. On success the view takes the server's current page and page count,
 * marks the list fully loaded when the two match, and calls updateView. A failure posts
 * LoadCommentsFailTask to the root view, and an exception posts ShowLoadErrorTask.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

public final class LoadCommentsTask
  implements Runnable
{
  final WeShopCommentListView view;

  public LoadCommentsTask(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // Marks the view busy for this request. The failure and exception branches below clear it.
    WeShopCommentListView.setBusy(this.view, true);
    try
    {
      if (WeShopCommentListView.getParams(this.view).type == 222)
        WeShopCommentListView.storeResponse(this.view, ApiClient.fetchCommentsByType(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getParams(this.view).targetId, WeShopCommentListView.getPage(this.view), 20));
      else
        WeShopCommentListView.storeResponse(this.view, ApiClient.fetchCommentList(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getParams(this.view).targetId, WeShopCommentListView.getPage(this.view), 20));
      if (!WeShopCommentListView.getResponse(this.view).status.success)
      {
        WeShopCommentListView.setBusy(this.view, false);
        WeShopCommentListView.getRootView(this.view).post(new LoadCommentsFailTask(this));
      }
      else
      {
        WeShopCommentListView.setPage(this.view, WeShopCommentListView.getResponse(this.view).pageInfo.currentPage);
        WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getResponse(this.view).pageInfo.pageCount);
        // For example, page 3 of 3 sets allLoaded, and page 2 of 3 clears it.
        if (WeShopCommentListView.getPage(this.view) == WeShopCommentListView.getPageCount(this.view))
          WeShopCommentListView.getListView(this.view).allLoaded = true;
        else
          WeShopCommentListView.getListView(this.view).allLoaded = false;
        WeShopCommentListView.updateView(this.view);
      }
    }
    catch (Exception e)
    {
      WeShopCommentListView.setBusy(this.view, false);
      WeShopCommentListView.getRootView(this.view).post(new ShowLoadErrorTask(this, e));
    }
  }
}
