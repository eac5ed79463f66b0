/*
 * UI-thread step that the comment loader posts on failure or on an empty result; it only closes
 * the list view's progress dialog.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopCommentListView;

final class CommentLoadFailureRunnable implements Runnable {
	private CommentLoadRunnable loader;
	
	CommentLoadFailureRunnable(CommentLoadRunnable loader){
		this.loader = loader;
	}
	
	@Override
	public final void run(){
		WeShopCommentListView.getDialog(loader.commentListView).dismiss();
	}
}
