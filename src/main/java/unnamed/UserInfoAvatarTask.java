/*
 * Loads the user's avatar into the avatar view through the activity's image loader. The image URL
 * is requested for 70 dp, and the same 70 dp pixel size is passed as target width and height. It
 * reads the view's user info when run, so that info must already be set.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class UserInfoAvatarTask implements Runnable {
    private WeShopUserInfoView infoView;

    public UserInfoAvatarTask(WeShopUserInfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.getActivity(this.infoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.infoView), ApiClient.getImageUrl(WeShopUserInfoView.getActivity(this.infoView), WeShopUserInfoView.getUserInfo(this.infoView).avatarUrl, ImageUtils.dpToPxF(WeShopUserInfoView.getActivity(this.infoView), 70.0f)), WeShopUserInfoView.getAvatarView(this.infoView), ImageUtils.dpToPxF(WeShopUserInfoView.getActivity(this.infoView), 70.0f), ImageUtils.dpToPxF(WeShopUserInfoView.getActivity(this.infoView), 70.0f), null, 0);
    }
}
