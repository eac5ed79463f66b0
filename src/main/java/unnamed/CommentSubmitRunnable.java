/*
 * Background task that sends the text in the comment input to the server and hands the outcome to
 * the UI thread. It reads the shop and target ids from the current request URL, resets paging
 * unless the text is a reply, submits the text with the reply ids, and posts a success or failure
 * runnable to the view's handler.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

public final class CommentSubmitRunnable implements Runnable{
	final WeShopCommentListView commentListView;
	
	public CommentSubmitRunnable(WeShopCommentListView commentListView){
		this.commentListView = commentListView;
	}

	@Override
	public final void run(){
		try {
			String[] params = WeShopCommentListView.getRequest(commentListView).url.split("&");
			// The URL needs at least three parts split on "&", each in key=value form. For
			// example, "a?p=0&s=12&t=34" gives shop id 12 and target id 34. A missing part or a
			// non-number throws, and the exception is only printed.
			long shopId = Long.parseLong(params[1].split("=")[1]);
			long targetId = Long.parseLong(params[2].split("=")[1]);
			
			// Paging is reset to zero for a new comment, which is when no reply prefix is set or
			// when the text no longer contains it.
			if(WeShopCommentListView.getReplyPrefix(commentListView) != null) {
				if(WeShopCommentListView.getInputBox(commentListView).getText().toString().indexOf(
						WeShopCommentListView.getReplyPrefix(commentListView)) == -1) {
					WeShopCommentListView.setPage(commentListView, 0L);
					WeShopCommentListView.setPageCount(commentListView, 0L);
				}
			} else {
				WeShopCommentListView.setPage(commentListView, 0L);
				WeShopCommentListView.setPageCount(commentListView, 0L);
			}
			
			CommentSubmitResult result = ApiClient.submitComment(
					WeShopCommentListView.getActivity(commentListView), shopId, WeShopCommentListView.getInputBox(commentListView).getText().toString(), 
					WeShopCommentListView.getReplyCommentId(commentListView), WeShopCommentListView.getReplyUserId(commentListView), targetId, "", "");
			
			if(result.status.success) {
				WeShopCommentListView.getHandler(commentListView).post(new CommentSubmitSuccessRunnable(this, result));
			} else {
				WeShopCommentListView.getHandler(commentListView).post(new CommentSubmitFailureRunnable(this, result));
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
