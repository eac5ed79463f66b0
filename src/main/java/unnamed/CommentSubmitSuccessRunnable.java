/*
 * UI-thread step after a comment is accepted: it hides the keyboard, empties and unfocuses the
 * input, and puts the returned comment first in the adapter's list.
 */
package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopCommentListView;

final class CommentSubmitSuccessRunnable implements Runnable {
	private CommentSubmitRunnable submitter;
	private CommentSubmitResult result;
	
	CommentSubmitSuccessRunnable(CommentSubmitRunnable submitter, CommentSubmitResult result) {
		this.submitter = submitter;
		this.result = result;
	}
	
	@Override
	public final void run(){
		//提交评论成功，收起输入法键盘
		WeShopCommentListView.getInputMethodManager(submitter.commentListView).hideSoftInputFromWindow(
				WeShopCommentListView.getInputBox(submitter.commentListView).getWindowToken(), 0);
		WeShopCommentListView.getInputBox(submitter.commentListView).setText("");
		WeShopCommentListView.getInputBox(submitter.commentListView).setBackgroundResource(R.drawable.feedback_edithint);
		WeShopCommentListView.getInputBox(submitter.commentListView).clearFocus();
		//将新提交的评论添加到最顶部
		WeShopCommentListView.getComments(submitter.commentListView).add(0, result.item);
		// Without this call the list view keeps drawing the old rows, even though the list already
		// holds the new comment.
		WeShopCommentListView.getAdapter(submitter.commentListView).notifyDataSetChanged();
		
	}
}
