package unnamed;

import cn.zhui.client3411624.view.WeShopDetailPageView;

/**
 * Shows the server message carried by a comment submission result and changes nothing else on the
 * page.
 */
final class CommentSubmitFailureTask
  implements Runnable
{
  private DetailPageHolder host;
  private CommentSubmitResult entry;

  CommentSubmitFailureTask(DetailPageHolder paramDetailPageHolder, CommentSubmitResult paramCommentSubmitResult)
  {
    this.host = paramDetailPageHolder;
    this.entry = paramCommentSubmitResult;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.host.page.detailView, WeShopDetailPageView.getActivity(this.host.page.detailView), this.entry.status.message);
  }
}
