/*
 * View-button listener of the image dialog: it opens ImageViewerActivity with the dialog's source
 * id as the "SourceID" extra, then finishes the dialog activity so going back skips it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.ImageViewDialogActivity;
import cn.zhui.client3411624.ImageViewerActivity;

/**
 * 点击弹出对话框中的查看按钮
 */
public final class ImageDialogClickListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public ImageDialogClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(activity, ImageViewerActivity.class);
        it.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(it);
        activity.finish();
    }
}
