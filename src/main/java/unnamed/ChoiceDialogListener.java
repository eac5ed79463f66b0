package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3411624.view.CommodityDetailPageView;

/**
 * Handles a choice list laid out as one entry per action, followed by an optional reload entry.
 */
public final class ChoiceDialogListener 
implements DialogInterface.OnClickListener {
	private CommodityDetailPageView view;
	private ApiResponse info;
	private Context context;
	private CharSequence[] items;
	
	public ChoiceDialogListener(CommodityDetailPageView view, ApiResponse info, Context context, CharSequence[] items) {
		this.view = view;
		this.info = info;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// An index below actions.size() launches that action. An index equal to the size reloads
		// unless retryDisabled is set, and any other index does nothing.
		if (which < this.info.actions.size()) {
			ActionLauncher.launch(this.context,
					(ActionItem) this.info.actions
							.get(which), null);
		} else if ((which == this.info.actions.size())
				&& (!this.info.retryDisabled)) {
			// the entry right after the actions reloads the page
			new Thread(CommodityDetailPageView.getLoadTask(view)).start();
		}
	}
}
