package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class ShowFilteredClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public ShowFilteredClickListener(WeShopDetailPageView view)
	{
		this.view=view;
	}

	/**
	 * Same action type as ShowAllClickListener, but with FilterType=3.
	 */
	public final void onClick(View view)
	{
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 232;
		localActionItem.actionParam = "FilterType=3";
		new NetworkTask(WeShopDetailPageView.getActivity(this.view), localActionItem, 1, null, null, null).execute();
	}
}
