/*
 * Shows the status message of a failed comment submission on the detail page view, using that
 * page's activity. It changes nothing else on the page.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopDetailPageView;

final class CommentSubmitFailureTask
  implements Runnable
{
  private CommentPostTask host;
  private CommentSubmitResult entry;

  CommentSubmitFailureTask(CommentPostTask task, CommentSubmitResult result)
  {
    this.host = task;
    this.entry = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.host.page.detailView, WeShopDetailPageView.getActivity(this.host.page.detailView), this.entry.status.message);
  }
}
