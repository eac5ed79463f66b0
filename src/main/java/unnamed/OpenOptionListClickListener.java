/*
 * Opens OptionListActivity for a result from the user info view's activity. It passes fixed flags
 * plus a HideAccount flag taken from the view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class OpenOptionListClickListener implements View.OnClickListener {

	private WeShopUserInfoView userInfoView;

	public OpenOptionListClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(userInfoView), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// Only "1" and "0" set HideAccount; any other flag value leaves the extra absent.
		if (WeShopUserInfoView.getHideAccountFlag(userInfoView).equals("1")) {
			intent.putExtra("HideAccount", true);
		} else if (WeShopUserInfoView.getHideAccountFlag(userInfoView).equals("0")) {
			intent.putExtra("HideAccount", false);
		}
		// This request code comes back to the activity's onActivityResult with the result.
		WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent,
				60234);
	}

}
