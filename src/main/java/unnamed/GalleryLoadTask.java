/*
 * Fetches one page of the gallery list on a background thread. It stores ApiClient.loadList's
 * result for the current page index and extra parameter as the page info, then dismisses the
 * loading dialog. A failed status posts GalleryResultRunnable to the handler, and success calls
 * postUpdate. An exception dismisses the dialog, clears the loading flag and posts
 * GalleryErrorDialog.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
    final CListGalleryView gallery;
    
    public GalleryLoadTask(CListGalleryView gallery) {
	this.gallery = gallery;
    }

    @Override
    public final void run() {
        // Set first so GalleryItemSelectListener does not start a second load while this one runs.
        CListGalleryView.setLoading(gallery, true);
        try {
            CListGalleryView.setPageInfo(gallery, ApiClient.loadList(CListGalleryView.getActivity(gallery), CListGalleryView.getActionItem(gallery), "", CListGalleryView.getPageIndex(gallery), 0, CListGalleryView.getExtraParam(gallery)));
            CListGalleryView.setFirstLoad(gallery, false);
            CListGalleryView.getLoadingDialog(gallery).dismiss();
            if (!CListGalleryView.getPageInfo(gallery).status.success) {
            	ApiResponse resultInfo = CListGalleryView.getPageInfo(gallery).status;
                String title = CListGalleryView.getPageInfo(gallery).status.message;
                gallery.handler.post(new GalleryResultRunnable(this, resultInfo, title));
            } else {
                CListGalleryView.postUpdate(gallery);
            }
        } catch (Exception e) {
        	CListGalleryView.getLoadingDialog(gallery).dismiss();
        	CListGalleryView.setLoading(gallery, false);
            gallery.handler.post(new GalleryErrorDialog(this, e));
        }
    }
}
