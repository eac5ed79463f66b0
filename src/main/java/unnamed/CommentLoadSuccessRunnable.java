/*
 * UI-thread step posted after a comment page loads: it closes the progress dialog, sets the
 * refresh icon to match the comment mode flag, and tells the adapter that its list changed.
 */
package unnamed;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopCommentListView;

final class CommentLoadSuccessRunnable implements Runnable {
	
	private CommentLoadRunnable loader; 
	
	CommentLoadSuccessRunnable(CommentLoadRunnable loader){
		this.loader = loader;
	}
	
	@Override
	public final void run(){
		WeShopCommentListView.getDialog(loader.commentListView).dismiss();
		if(WeShopCommentListView.isAllComments(loader.commentListView)) {
			WeShopCommentListView.getRefreshIcon(loader.commentListView).setImageDrawable(WeShopCommentListView.getActivity(loader.commentListView).getResources().getDrawable(R.drawable.refresh_all));
		} else {
			WeShopCommentListView.getRefreshIcon(loader.commentListView).setImageDrawable(WeShopCommentListView.getActivity(loader.commentListView).getResources().getDrawable(R.drawable.refresh_self));
		}
		// The loader posts its list-update runnable to the same handler before this one, so this
		// runs after the new comments are in the list.
		WeShopCommentListView.getAdapter(loader.commentListView).notifyDataSetChanged();
	}
}
