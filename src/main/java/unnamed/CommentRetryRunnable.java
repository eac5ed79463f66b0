/*
 * Runnable that starts comment loading again on the list view, with the same call the refresh
 * runnable makes.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

public final class CommentRetryRunnable implements Runnable{

	private WeShopCommentListView commentListView;
	
	public CommentRetryRunnable(WeShopCommentListView commentListView){
		this.commentListView = commentListView;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.startLoading(commentListView);
	}

}
