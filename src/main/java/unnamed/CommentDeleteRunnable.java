/*
 * Sends the delete request for one comment, then posts a follow-up to the detail view's handler. A
 * failed response posts DeleteResultRunnable with that response, and a success posts
 * ItemRemoveRunnable to fade out and remove the row.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopDetailPageView;

final class CommentDeleteRunnable implements Runnable {
	final CommentDeleteClickListener listener;

	CommentDeleteRunnable(CommentDeleteClickListener clickListener) {
		listener = clickListener;
	}

	public final void run() {
		try {
			ApiResponse result = ApiClient.deleteComment(
					WeShopDetailPageView.getActivity(listener.adapter.detailView),
					listener.item.commentId);
			if (result.success == false) {
				WeShopDetailPageView.handler(listener.adapter.detailView).post(
						new DeleteResultRunnable(CommentDeleteRunnable.this,
								result));
			} else {
				WeShopDetailPageView.handler(listener.adapter.detailView).post(
						new ItemRemoveRunnable(CommentDeleteRunnable.this));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
