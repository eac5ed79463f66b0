/*
 * Runs on the UI thread, posted by UserInfoReloadTask with a fresh user-info response. It stores
 * the response's avatar URL on the view, then shows or hides the header layout based on the user
 * info the view holds.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopUserInfoView;

final class UserInfoPhotoUpdater implements Runnable {
    private UserInfoReloadTask task;
    private UserInfoResponse result;

    UserInfoPhotoUpdater(UserInfoReloadTask userInfoReloadTask, UserInfoResponse userInfo) {
        this.task = userInfoReloadTask;
        this.result = userInfo;
    }

    @Override
    public final void run() {
        // The avatar path comes from the new response, but the header check below reads the info
        // already stored on the view, not this response.
        WeShopUserInfoView.setAvatarPath(this.task.listener.infoView, this.result.avatarUrl);
        // With no header data, or data without a header, the layout is set GONE and showHeader
        // is not called.
        if (WeShopUserInfoView.getUserInfo(this.task.listener.infoView) == null || WeShopUserInfoView.getUserInfo(this.task.listener.infoView).header == null) {
            WeShopUserInfoView.getHeaderLayout(this.task.listener.infoView).setVisibility(View.GONE);
            return;
        }
        // VISIBLE is set before showHeader so a layout hidden by an earlier run appears again.
        WeShopUserInfoView.getHeaderLayout(this.task.listener.infoView).setVisibility(View.VISIBLE);
        this.task.listener.infoView.showHeader(WeShopUserInfoView.getUserInfo(this.task.listener.infoView).header, WeShopUserInfoView.getUserInfo(this.task.listener.infoView).header.title);
    }
}
