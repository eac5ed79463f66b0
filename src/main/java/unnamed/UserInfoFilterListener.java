/*
 * On click, it records action type 232 on WeShopUserInfoView and runs a NetworkTask for an
 * ActionItem of that type with parameter "FilterType=6". The recorded type makes
 * UserInfoResultListener refresh the user info when a 60234 result comes back.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class UserInfoFilterListener implements View.OnClickListener {
    private WeShopUserInfoView infoView;

    public UserInfoFilterListener(WeShopUserInfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 232;
        WeShopUserInfoView.setActionType(this.infoView, 232);
        actionItem.actionParam = "FilterType=6";
        new NetworkTask(WeShopUserInfoView.getActivity(this.infoView), actionItem, 1, null, null, null).execute();
    }
}
