package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopFinishView;

public final class ShowAllClickListener implements View.OnClickListener
{
	private WeShopFinishView view;
	public ShowAllClickListener(WeShopFinishView view)
	{
		this.view=view;
	}

	/**
	 * Uses the same action type as ShowFilteredClickListener and differs only in FilterType=0.
	 */
	public final void onClick(View paramView)
	{
			ActionItem localActionItem = new ActionItem();
			localActionItem.actionType = 232;
			localActionItem.actionParam = "FilterType=0";
			new NetworkTask(WeShopFinishView.getActivity(this.view), localActionItem, 1, null, null, null).execute();
	}
}
