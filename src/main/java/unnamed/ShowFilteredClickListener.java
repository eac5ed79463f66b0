/*
 * Starts a NetworkTask for action type 232 with FilterType=3 when tapped on the detail page.
 */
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

	public final void onClick(View view)
	{
		ActionItem item = new ActionItem();
		item.actionType = 232;
		item.actionParam = "FilterType=3";
		new NetworkTask(WeShopDetailPageView.getActivity(this.view), item, 1, null, null, null).execute();
	}
}
