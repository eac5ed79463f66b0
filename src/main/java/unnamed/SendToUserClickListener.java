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
	public final void onClick(View paramView)
	{
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 240;
		// The params start with '&', unlike the FilterType params used by the order listeners. The
		// user id is added unencoded.
		localActionItem.actionParam = ("&toUID=" + this.userId);
		new SendToUserTask(WeShopFinishView.getActivity(this.view), localActionItem,  0, null, null, null).execute();
	}
}
