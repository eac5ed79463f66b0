package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

/** Sends the text of the product page's comment box as a comment, or as a reply while it holds the reply prefix. */
public final class CommentSendClickListener implements View.OnClickListener {
	final WeShopDetailPageView detailView;

	public CommentSendClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	public final void onClick(View view) {
		new Thread(new CommentPostTask(this, WeShopDetailPageView.getCommentInput(detailView).getText().toString())).start();
	}
}
