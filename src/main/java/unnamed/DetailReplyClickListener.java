/*
 * Turns the detail page's comment input into a reply to one comment. It highlights and focuses the
 * field, prefills '@name:' as the reply prefix and puts the cursor after it. It then opens the
 * soft keyboard and stores the comment's reply user id and comment id on the view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopDetailPageView;

final class DetailReplyClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;
	private int position;

	DetailReplyClickListener(CommentListAdapter commentListAdapter,
			CommentItem commentItem, int position) {
		adapter = commentListAdapter;
		item = commentItem;
		this.position = position;
	}

	public final void onClick(View view) {
		WeShopDetailPageView.getCommentInput(adapter.detailView)
				.setBackgroundResource(R.drawable.edittext_bg_withstroke);
		WeShopDetailPageView.getCommentInput(adapter.detailView).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + item.userName + ":");
		WeShopDetailPageView.getCommentInput(adapter.detailView).setText(
				WeShopDetailPageView.getReplyPrefix(adapter.detailView));
		// The +2 counts the '@' and ':' around the name, so a name 'abc' puts the cursor at 5, the
		// end of '@abc:'.
		WeShopDetailPageView.getCommentInput(adapter.detailView).setSelection(item.userName.length() + 2);
		((InputMethodManager) WeShopDetailPageView.getCommentInput(adapter.detailView)
				.getContext().getSystemService(
						android.content.Context.INPUT_METHOD_SERVICE))
				.showSoftInput(WeShopDetailPageView.getCommentInput(adapter.detailView), 0);
		// Both ids are read from the entry at the bound position in the adapter's list, not from
		// the captured item.
		WeShopDetailPageView.setReplyUserId(adapter.detailView, ((CommentItem)adapter.items.get(position)).replyUid);
		WeShopDetailPageView.setReplyCommentId(adapter.detailView, ((CommentItem)adapter.items.get(position)).commentId);

	}
}
