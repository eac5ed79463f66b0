package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class CommentListDeleteTask
  implements Runnable
{
  final CommentActionClickListener source;

  CommentListDeleteTask(CommentActionClickListener paramCommentActionClickListener)
  {
    this.source = paramCommentActionClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      // Calls deleteComment for this comment's id. Failure shows the server message and success
      // fades the row out. Both outcomes are posted to the root view, and an exception shows its
      // message the same way.
      ApiResponse localApiResponse = ApiClient.deleteComment(this.source.adapter.activity, this.source.comment.commentId);
      if (!localApiResponse.success)
        WeShopCommentListView.getRootView(this.source.adapter.host).post(new CommentListDeleteFailTask(this, localApiResponse));
      else
        WeShopCommentListView.getRootView(this.source.adapter.host).post(new FadeOutCommentTask(this));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      ApiResponse localApiResponse = new ApiResponse(null);
      localApiResponse.message = localException.getMessage();
      WeShopCommentListView.getRootView(this.source.adapter.host).post(new CommentListDeleteFailTask(this, localApiResponse));
    }
  }
}
