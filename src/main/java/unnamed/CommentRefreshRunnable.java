/*
 * Runnable that starts comment loading on the given list view each time it runs; it keeps no state
 * beyond that view.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

public final class CommentRefreshRunnable implements Runnable{
	private WeShopCommentListView commentListView;
	
	public CommentRefreshRunnable(WeShopCommentListView commentListView){
		this.commentListView = commentListView;
	}

	@Override
	public final void run() {
		WeShopCommentListView.startLoading(commentListView);
	}

}
