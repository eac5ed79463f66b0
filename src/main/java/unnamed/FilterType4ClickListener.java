/*
 * Handles a click by sending an ActionItem of type 232 with parameter FilterType=4 through a
 * NetworkTask started from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class FilterType4ClickListener implements View.OnClickListener {

	private WeShopUserInfoView userInfoView;

	public FilterType4ClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		final ActionItem item = new ActionItem();
		item.actionType = 232;
		// Recording the type on the view keeps it in step with the item sent below.
		WeShopUserInfoView.setActionType(userInfoView, 232);
		item.actionParam = "FilterType=4";
		
		final NetworkTask myOrderTask = new NetworkTask(WeShopUserInfoView.getActivity(userInfoView),item,1, null, null, null);
		myOrderTask.execute();
	}

}
