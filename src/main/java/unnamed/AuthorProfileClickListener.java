/*
 * Opens a comment author's profile when the avatar is tapped, by launching action 200009 with an
 * hpUid parameter built from the comment's userId.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class AuthorProfileClickListener
  implements View.OnClickListener
{
  private CommentAdapter adapter;
  private CommentItem comment;

  AuthorProfileClickListener(CommentAdapter adapter, CommentItem comment)
  {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public final void onClick(View v)
  {
    // Nothing happens when userId is 0 or below, or when the list's type is 222.
    if ((this.comment.userId > 0L) && (WeShopCommentListView.getParams(this.adapter.host).type != 222))
    {
      ActionItem item = new ActionItem();
      item.actionType = 200009;
      item.actionParam = ("&hpUid=" + this.comment.userId);
      ActionLauncher.launch(this.adapter.activity, item, null);
    }
  }
}
