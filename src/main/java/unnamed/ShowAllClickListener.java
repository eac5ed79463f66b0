/*
 * Starts a NetworkTask for action type 232 with FilterType=0 when tapped on the finish screen.
 */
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

	public final void onClick(View v)
	{
			ActionItem item = new ActionItem();
			item.actionType = 232;
			item.actionParam = "FilterType=0";
			new NetworkTask(WeShopFinishView.getActivity(this.view), item, 1, null, null, null).execute();
	}
}
