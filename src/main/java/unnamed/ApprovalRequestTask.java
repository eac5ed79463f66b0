package unnamed;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.WeShopCommentListView;

final class ApprovalRequestTask
  implements Runnable
{
  final ApprovalDialogClickListener listener;

  ApprovalRequestTask(ApprovalDialogClickListener paramApprovalDialogClickListener)
  {
    this.listener = paramApprovalDialogClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = this.listener.adapter.activity;
      long commentId = this.listener.comment.commentId;
      // The URL is the base URL, then "/weshop/item/WsCommentApproval.", the extension and
      // "?commentId=" plus the id, then the common parameters. For example, id 9 gives
      // "...?commentId=9&...".
      String url = UrlHelper.getBaseUrl(localBaseActivity, "") + "/weshop/item/WsCommentApproval." + UrlHelper.extension + "?commentId=" + commentId + UrlHelper.getCommonParams(localBaseActivity);
      // Only the StatusInfo field of the reply is parsed into the response.
      ApiResponse localApiResponse = new ApiResponse(HttpClient.request(localBaseActivity, url, 0, true, false).optJSONObject("StatusInfo"));
      if (localApiResponse.success)
        WeShopCommentListView.getRootView(this.listener.adapter.host).post(new ApprovalSuccessTask(this, localApiResponse));
      else
        WeShopCommentListView.getRootView(this.listener.adapter.host).post(new ApprovalFailureTask(this, localApiResponse));
    }
    catch (Exception localException)
    {
      // Every outcome, including an exception, posts a task that dismisses the dialog.
      localException.printStackTrace();
      WeShopCommentListView.getRootView(this.listener.adapter.host).post(new ApprovalErrorTask(this));
    }
  }
}
