/*
 * Keeps the product page's adapter, comment and row position. Each click starts
 * CommentDeleteRunnable on a new thread, handing it this listener.
 */
package unnamed;

import android.view.View;

/** Deletes one's own comment from the product page. */
final class CommentDeleteClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem item;
	final int position;

	CommentDeleteClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View view) {
		new Thread(new CommentDeleteRunnable(this)).start();
	}
}
