package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3411624.component.LayoutRelative;

/**
 * Opens the form for a message to the user of item's actionParam ("&toUID=<id>"): form 240 of
 * zone 0, whose SourceID is that user.
 */
public final class SendToUserTask {
	private ActionLaunchTask task;

	public SendToUserTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		item.actionId = 240;
		item.sourceId = item.actionParam.substring(item.actionParam.indexOf("toUID=") + 6);
		task = new ActionLaunchTask(context, item, "", 0, mode, innerItem, container, layoutParams);
	}

	public void execute() {
		task.execute();
	}
}
