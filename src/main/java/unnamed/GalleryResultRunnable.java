/*
 * Runnable that GalleryLoadTask posts to the gallery's handler when a load returns a failed
 * status; it asks the gallery to show its result dialog for that response on the gallery's
 * activity.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGalleryView;

final class GalleryResultRunnable implements Runnable {
    private GalleryLoadTask parent;
    private ApiResponse item;
    private String title;
    
    GalleryResultRunnable(GalleryLoadTask parent, ApiResponse item, String title) {
	this.parent = parent;
	this.item = item;
	this.title = title;
    }

    @Override
    public final void run() {
    	parent.gallery.showResultDialog(CListGalleryView.getActivity(parent.gallery), this.item);
    }
}
