/*
 * Merges the list view's stored comment response into its comment list and refreshes the list.
 * When the view is refreshing, the old comments are cleared before the new ones are appended. A
 * page of 1 or below installs a new CommentAdapter, while later pages only notify the existing
 * one.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

import java.util.ArrayList;

public final class AppendCommentsTask
  implements Runnable
{
  private WeShopCommentListView view;

  public AppendCommentsTask(WeShopCommentListView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    if (WeShopCommentListView.isRefresh(this.view))
      WeShopCommentListView.getComments(this.view).clear();
    if (WeShopCommentListView.getResponse(this.view).comments.size() > 0)
    {
      for (CommentItem comment : (ArrayList<CommentItem>)WeShopCommentListView.getResponse(this.view).comments)
      {
        WeShopCommentListView.getComments(this.view).add(comment);
      }
      // Pages above 1 reuse the adapter already set on the list. Page 1 or below builds a new one
      // over the same comments list.
      if (WeShopCommentListView.getPage(this.view) > 1)
      {
        WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
        WeShopCommentListView.setCommentAdapter(this.view, new CommentAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getListConfig(this.view), WeShopCommentListView.getComments(this.view)));
        WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getAdapter(this.view));
      }
    }
    // This is reached even when the response held no comments, so an empty page still releases the
    // busy flag.
    WeShopCommentListView.setBusy(this.view, false);
  }
}
