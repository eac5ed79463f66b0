package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.ContentShowView;

/** Adds the page that came to the content, shows it, and offers more while pages remain. */
final class ContentLoadedRunnable implements Runnable {
	private LoadContentRunnable task;

	ContentLoadedRunnable(LoadContentRunnable task) {
		this.task = task;
	}

	public final void run() {
		ContentShowView view = task.contentView;
		view.webcontent.append(view.contentshowInfo.html);
		view.more.setVisibility(view.CurrentPage < view.contentshowInfo.pageCount ? View.VISIBLE : View.GONE);
		new LoadDataRunnable(view).run();
	}
}
