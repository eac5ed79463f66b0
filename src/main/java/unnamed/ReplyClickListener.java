/*
 * Prepares a reply to one comment. It highlights and focuses the list view's input box, fills it
 * with "@name:", opens the keyboard, and records the target's replyUid and commentId on the host
 * for the later send.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopCommentListView;

final class ReplyClickListener
  implements View.OnClickListener
{
  private CommentAdapter adapter;
  private CommentItem comment;
  private int position;

  ReplyClickListener(CommentAdapter adapter, CommentItem comment, int position)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopCommentListView.getInputBox(this.adapter.host).setBackgroundResource(R.drawable.edittext_bg_withstroke);
    WeShopCommentListView.getInputBox(this.adapter.host).requestFocus();
    WeShopCommentListView.setReplyPrefix(this.adapter.host, "@" + this.comment.userName + ":");
    WeShopCommentListView.getInputBox(this.adapter.host).setText(WeShopCommentListView.getReplyPrefix(this.adapter.host));
    // The cursor goes after the prefix, because "@" and ":" add 2 to the name length. For example,
    // "ann" gives "@ann:" and cursor position 5.
    WeShopCommentListView.getInputBox(this.adapter.host).setSelection(2 + this.comment.userName.length());
    InputMethodManager inputManager = (InputMethodManager)WeShopCommentListView.getInputBox(this.adapter.host).getContext().getSystemService("input_method");
    inputManager.showSoftInput(WeShopCommentListView.getInputBox(this.adapter.host), 0);
    // The reply ids are read from the adapter's list at the position bound to this listener, not
    // from the comment field.
    WeShopCommentListView.setReplyUserId(this.adapter.host, ((CommentItem)this.adapter.comments.get(this.position)).replyUid);
    WeShopCommentListView.setReplyCommentId(this.adapter.host, ((CommentItem)this.adapter.comments.get(this.position)).commentId);
  }
}
