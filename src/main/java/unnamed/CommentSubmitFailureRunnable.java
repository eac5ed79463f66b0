/*
 * UI-thread step posted when the server rejects a submitted comment; it shows the result's status
 * message through the list view and leaves the typed text in place.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class CommentSubmitFailureRunnable implements Runnable {
	private CommentSubmitRunnable submitter;
	private CommentSubmitResult result;
	
	CommentSubmitFailureRunnable(CommentSubmitRunnable submitter, CommentSubmitResult result) {
		this.submitter = submitter;
		this.result = result;
	}
	
	@Override
	public final void run(){
		WeShopCommentListView.showMessage(submitter.commentListView, WeShopCommentListView.getActivity(submitter.commentListView), result.status.message);
	}
}
