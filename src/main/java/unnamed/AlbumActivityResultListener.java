/*
 * Hands a finished camera capture on for processing: it shows the album view's progress dialog and
 * posts a CapturedPhotoRunnable, built with this listener, to the view's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3411624.view.WeShopAlbumView;

/**
 * 拍照返回结果监听器
 */
public final class AlbumActivityResultListener implements ActivityResultListener {

    /**
     * Package-visible so CapturedPhotoRunnable can reach the album view through its owner.
     */
    final WeShopAlbumView view;

    public AlbumActivityResultListener(WeShopAlbumView view) {

        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful capture for request 50001 is handled.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 50001) {

                // 显示进度对话框
                WeShopAlbumView.getProgressDialog(this.view).show();

                // 投递处理拍摄照片的任务
                WeShopAlbumView.getUiHandler(this.view).post(new CapturedPhotoRunnable(this));
            }
        }
    }
}
