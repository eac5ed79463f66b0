/*
 * Refreshes the comment list when a started activity returns, but only when the result code is
 * 222; the request code and intent are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.view.WeShopCommentListView;

public final class CommentListActivityResultListener implements ActivityResultListener {
	
	private WeShopCommentListView commentListView;
	
	public CommentListActivityResultListener(WeShopCommentListView commentListView){
		this.commentListView = commentListView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == 222){
			WeShopCommentListView.refreshList(commentListView);
		}
	}

}
