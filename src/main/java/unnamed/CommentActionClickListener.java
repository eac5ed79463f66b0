/*
 * Holds the adapter, comment and row position for one delete. Each click runs
 * CommentListDeleteTask on a new thread, which reads them back through this listener.
 */
package unnamed;

import android.view.View;

/** Removes one's own comment from the comment list. */
final class CommentActionClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentActionClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public final void onClick(View view) {
		new Thread(new CommentListDeleteTask(this)).start();
	}
}
