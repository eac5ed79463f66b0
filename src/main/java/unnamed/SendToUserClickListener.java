/*
 * Starts a SendToUserTask for action type 240 aimed at one user id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopFinishView;

public final class SendToUserClickListener implements View.OnClickListener
{
	private WeShopFinishView view;
	private long userId;
	public SendToUserClickListener(WeShopFinishView view, long userId)
	{
		this.view=view;
		this.userId=userId;
	}
	public final void onClick(View v)
	{
		ActionItem item = new ActionItem();
		item.actionType = 240;
		// The parameter is a query fragment: user 7 gives "&toUID=7".
		item.actionParam = ("&toUID=" + this.userId);
		new SendToUserTask(WeShopFinishView.getActivity(this.view), item,  0, null, null, null).execute();
	}
}
