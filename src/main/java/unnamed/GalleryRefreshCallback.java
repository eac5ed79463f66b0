/*
 * Load callback that reloads the gallery through CListGalleryView.reload whenever onLoad is
 * called.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGalleryView;

public final class GalleryRefreshCallback implements ListCallback {
    private CListGalleryView gallery;
    
    public GalleryRefreshCallback(CListGalleryView gallery) {
	this.gallery = gallery;
    }

    @Override
    public final void onLoad() {
	CListGalleryView.reload(gallery);
    }
}
