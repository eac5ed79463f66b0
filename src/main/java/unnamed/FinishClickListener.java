/*
 * Click listener that closes the ImageViewerActivity it was built with by calling finish; it does
 * not read the clicked view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.ImageViewerActivity;

public final class FinishClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public FinishClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
