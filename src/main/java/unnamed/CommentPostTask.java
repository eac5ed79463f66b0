/*
 * Posts the comment box text from a background thread started by the send click listener. It reads
 * the reply state kept on the detail page and submits the comment. It then posts a success or
 * failure task to the page's handler, so every change to the page happens on the UI thread.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopDetailPageView;

/** Posts a comment on the product, off the UI thread; the outcome is shown on the UI thread. */
final class CommentPostTask implements Runnable {
	final CommentSendClickListener page;
	private String content;

	CommentPostTask(CommentSendClickListener page, String content) {
		this.page = page;
		this.content = content;
	}

	public final void run() {
		try {
			WeShopDetailPageView v = page.detailView;
			String prefix = WeShopDetailPageView.getReplyPrefix(v);
			// It counts as a reply only while the text still starts with the stored prefix. With
			// prefix "@amy:" and text "@amy: hi", the reply ids are sent; otherwise both ids go as
			// 0.
			boolean reply = prefix != null && content.startsWith(prefix);
			CommentSubmitResult result = ApiClient.submitComment(WeShopDetailPageView.getActivity(v),
					WeShopDetailPageView.pageData(v).userInfo.shopId, content,
					reply ? WeShopDetailPageView.getReplyCommentId(v) : 0, reply ? WeShopDetailPageView.getReplyUserId(v) : 0,
					WeShopDetailPageView.itemId(v), "", "");
			if (result.status.success)
				WeShopDetailPageView.handler(v).post(new CommentSubmitSuccessTask(this, result));
			else
				WeShopDetailPageView.handler(v).post(new CommentSubmitFailureTask(this, result));
		} catch (Exception e) {
			// An exception is only printed and nothing is posted, so the page shows no outcome.
			e.printStackTrace();
		}
	}
}
