/*
 * A worker-thread job that requests the user info again. Only on success does it post a
 * UserInfoPhotoUpdater to the view's UI handler; an unsuccessful status is ignored and exceptions
 * are printed.
 */
package unnamed;

import cn.zhui.client3411624.view.WeShopUserInfoView;

final class UserInfoReloadTask implements Runnable {
    /**
     * Package-visible so UserInfoPhotoUpdater can reach the view through the listener.
     */
    final UserInfoResultListener listener;

    UserInfoReloadTask(UserInfoResultListener userInfoResultListener) {
        this.listener = userInfoResultListener;
    }

    @Override
    public final void run() {
        try {
            UserInfoResponse userInfo = ApiClient.getUserInfo(WeShopUserInfoView.getActivity(this.listener.infoView));
            if (userInfo.status.success) {
                WeShopUserInfoView.getUiHandler(this.listener.infoView).post(new UserInfoPhotoUpdater(this, userInfo));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
