/*
 * Starts a ShopCartTask for action type 250 when tapped on the detail page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class RequestClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public RequestClickListener(WeShopDetailPageView view)
	{
		this.view=view;
	}

	public final void onClick(View v)
	{
		// Any exception while building or starting the task is only printed, so the tap then has
		// no visible effect.
		try
		{
			ActionItem item = new ActionItem();
			item.actionType = 250;
			new ShopCartTask(WeShopDetailPageView.getActivity(this.view), item, 0, null, null, null).execute();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
