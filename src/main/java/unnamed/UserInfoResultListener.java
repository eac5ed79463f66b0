/*
 * Reacts to results of screens opened from the user info view with request code 60234. Result
 * 10099 with isFromUserInfo set to true finishes this activity. The action type last recorded on
 * the view then picks a follow-up: 232 refreshes the user info directly and 200009 reloads it on a
 * worker thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3411624.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultListener {
    /**
     * Package-visible so UserInfoReloadTask and UserInfoPhotoUpdater can reach the view.
     */
    final WeShopUserInfoView infoView;

    public UserInfoResultListener(WeShopUserInfoView view) {
        this.infoView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234) {
            if (resultCode == 10099 && data != null && data.getBooleanExtra("isFromUserInfo", false)) {
                WeShopUserInfoView.getActivity(this.infoView).finish();
            }
            // These checks still run after finish is called above, since finish does not end this
            // method.
            if (WeShopUserInfoView.getActionType(this.infoView) == 232) {
                WeShopUserInfoView.refreshUserInfo(this.infoView);
            }
            if (WeShopUserInfoView.getActionType(this.infoView) == 200009) {
                // The reload runs on a new thread; UserInfoReloadTask posts its view changes back
                // through the UI handler.
                new Thread(new UserInfoReloadTask(this)).start();
            }
        }
    }
}
