/*
 * On click, it records the stored action type on WeShopUserInfoView and then launches an
 * ActionItem of that type. UserInfoResultListener later reads the recorded type to choose a
 * follow-up when a result returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class UserInfoActionListener implements View.OnClickListener {
    private int actionType;
    private WeShopUserInfoView infoView;

    public UserInfoActionListener(WeShopUserInfoView view, int actionType) {
        this.infoView = view;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = this.actionType;
        WeShopUserInfoView.setActionType(this.infoView, this.actionType);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.infoView), actionItem, null);
    }
}
