package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class ApprovalDialogClickListener
  implements View.OnClickListener
{
  final CommentAdapter adapter;
  final CommentItem comment;
  final CommentItemViewHolder holder;

  ApprovalDialogClickListener(CommentAdapter adapter, CommentItem comment, CommentItemViewHolder holder)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v)
  {
    // The dialog opens after the login check, since only a started ApprovalRequestTask posts a
    // task that dismisses it, and the request runs on a new thread.
    if (ImageUtils.checkLogin(this.adapter.activity)) {
      WeShopCommentListView.getDialog(this.adapter.host).show();
      new Thread(new ApprovalRequestTask(this)).start();
    }
  }
}
