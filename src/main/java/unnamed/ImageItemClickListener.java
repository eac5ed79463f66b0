/*
 * Starts a ViewerLoadTask with the viewer activity's source URL; the clicked view and its row are
 * not read, so every row bound to this listener does the same.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.ImageViewerActivity;

/**
 * 图集点击事件
 */
final class ImageItemClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    ImageItemClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        new ViewerLoadTask(adapter.activity, ImageViewerActivity.getSourceUrl(adapter.activity)).execute();
    }
}
