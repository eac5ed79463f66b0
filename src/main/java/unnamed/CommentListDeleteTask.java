package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class CommentListDeleteTask
  implements Runnable
{
  final CommentActionClickListener source;

  CommentListDeleteTask(CommentActionClickListener source)
  {
    this.source = source;
  }

  @Override
  public final void run()
  {
    try
    {
      // Calls deleteComment for this comment's id. Failure shows the server message and success
      // fades the row out. Both outcomes are posted to the root view, and an exception shows its
      // message the same way.
      ApiResponse response = ApiClient.deleteComment(this.source.adapter.activity, this.source.comment.commentId);
      if (!response.success)
        WeShopCommentListView.getRootView(this.source.adapter.host).post(new CommentListDeleteFailTask(this, response));
      else
        WeShopCommentListView.getRootView(this.source.adapter.host).post(new FadeOutCommentTask(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      ApiResponse response = new ApiResponse(null);
      response.message = e.getMessage();
      WeShopCommentListView.getRootView(this.source.adapter.host).post(new CommentListDeleteFailTask(this, response));
    }
  }
}
