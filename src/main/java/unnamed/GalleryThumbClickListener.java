/*
 * Restarts the gallery list for one image. It sets the page index back to 1 and writes the image's
 * actionParam into the gallery's shared ActionItem so later loads use it. Refresh is set so
 * GalleryUpdateTask clears the lists, and a new loading dialog is shown before GalleryLoadTask
 * runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListGalleryView;

final class GalleryThumbClickListener implements View.OnClickListener {
    private GalleryThumbAdapter adapter;
    private ImageData item;
    
    GalleryThumbClickListener(GalleryThumbAdapter adapter, ImageData item) {
	this.adapter = adapter;
	this.item = item;
    }

   @Override
   public final void onClick(View view) {
       CListGalleryView.setPageIndex(adapter.gallery, 1);
       CListGalleryView.getActionItem(adapter.gallery).actionParam = this.item.actionParam;
       CListGalleryView.setRefresh(adapter.gallery, true);
       CListGalleryView.setLoadingDialog(adapter.gallery, LoadingDialog.create(view.getContext()));
       CListGalleryView.getLoadingDialog(adapter.gallery).show();
       new Thread(CListGalleryView.getLoadTask(adapter.gallery)).start();
    }
}
