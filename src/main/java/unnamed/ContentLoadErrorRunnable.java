package unnamed;

import android.widget.Toast;

import cn.zhui.client3411624.R;

/** A content page that could not be loaded: the server error is shown; refresh tries again. */
final class ContentLoadErrorRunnable implements Runnable {
	private LoadContentRunnable task;

	ContentLoadErrorRunnable(LoadContentRunnable task, Exception error) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.contentView.context, task.contentView.context.getString(R.string.errmsg_server),
				Toast.LENGTH_LONG).show();
	}
}
