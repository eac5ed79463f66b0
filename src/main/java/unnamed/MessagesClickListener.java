/*
 * Handles a click by building an ActionItem of type 241, recording that type on the view, and
 * passing it to ActionLauncher without starting a network task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class MessagesClickListener implements View.OnClickListener {

	private WeShopUserInfoView userInfoView;

	public MessagesClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 241;
		WeShopUserInfoView.setActionType(userInfoView, 241);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), item, null);
	}

}
