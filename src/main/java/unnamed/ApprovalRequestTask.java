/*
 * Sends one approval request for a comment on the thread started by ApprovalDialogClickListener
 * and reports back through tasks posted to the comment list's root view. The StatusInfo object of
 * the JSON reply becomes an ApiResponse. Success posts ApprovalSuccessTask, failure posts
 * ApprovalFailureTask and any exception posts ApprovalErrorTask, and each of these dismisses the
 * dialog that the click opened.
 */
package unnamed;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopCommentListView;

final class ApprovalRequestTask
  implements Runnable
{
  final ApprovalDialogClickListener listener;

  ApprovalRequestTask(ApprovalDialogClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = this.listener.adapter.activity;
      long commentId = this.listener.comment.commentId;
      // The URL is the base URL, then "/weshop/item/WsCommentApproval.", the extension and
      // "?commentId=" plus the id, then the common parameters. For example, id 9 gives
      // "...?commentId=9&...".
      String url = UrlHelper.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + UrlHelper.extension + "?commentId=" + commentId + UrlHelper.getCommonParams(activity);
      ApiResponse response = new ApiResponse(HttpClient.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
      if (response.success)
        WeShopCommentListView.getRootView(this.listener.adapter.host).post(new ApprovalSuccessTask(this, response));
      else
        WeShopCommentListView.getRootView(this.listener.adapter.host).post(new ApprovalFailureTask(this, response));
    }
    catch (Exception e)
    {
      // The stack trace is only printed. The user sees the dialog close with no message.
      e.printStackTrace();
      WeShopCommentListView.getRootView(this.listener.adapter.host).post(new ApprovalErrorTask(this));
    }
  }
}
