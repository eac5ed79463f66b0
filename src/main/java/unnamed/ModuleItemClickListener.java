/*
 * Click handler for a list dialog whose entries are the response's actions, followed by an
 * optional retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3411624.view.ModulePageView;

public final class ModuleItemClickListener implements DialogInterface.OnClickListener {
	private ModulePageView pageView;
	private ApiResponse entries;
	private Context context;
	private CharSequence items[];

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 actions, indexes 0 to 2 launch the matching action, index 3 reloads
		// unless retryDisabled is set, and any higher index does nothing.
		if (which < entries.actions.size()) {
			ActionItem actionItem = (ActionItem) entries.actions
					.get(which);
			ActionLauncher
					.launch(context, actionItem, null);
		} else if ((which == entries.actions.size())
				&& (!entries.retryDisabled)) {
			// The entry after the actions retries loading
			new Thread(ModulePageView.getLoadTask(pageView)).start();
		}
	}

	public ModuleItemClickListener(ModulePageView modulepageview,
			ApiResponse modulelistresponse, Context context,
			CharSequence list[]) {
		this.pageView = modulepageview;
		this.entries = modulelistresponse;
		this.context = context;
		this.items = list;
	}
}
