/*
 * On click, it launches the action of the first item in the captured ShopGroup's content, so a
 * group with several items opens its first one.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class UserInfoGroupClickListener implements View.OnClickListener {
    private ShopGroup group;
    private WeShopUserInfoView infoView;

    public UserInfoGroupClickListener(WeShopUserInfoView view, ShopGroup shopGroup) {
        this.infoView = view;
        this.group = shopGroup;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.infoView), ((ShopItem) this.group.content.items.get(0)).action, null);
    }
}
