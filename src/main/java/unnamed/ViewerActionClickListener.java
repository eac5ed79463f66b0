/*
 * Click listener that toggles the image viewer's controller through ImageViewerActivity's
 * controller field; it does not read the clicked view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.ImageViewerActivity;

public final class ViewerActionClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ViewerActionClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.controller.toggle();
    }
}
