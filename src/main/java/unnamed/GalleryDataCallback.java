/*
 * Refresh callback that hands the gallery's current page info to its activity through
 * updatePageInfo.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGalleryView;

public final class GalleryDataCallback implements Callback {
    private CListGalleryView gallery;
    
    public GalleryDataCallback(CListGalleryView gallery) {
	this.gallery = gallery;
    }

    @Override
    public final void onRefresh() {
	CListGalleryView.getActivity(gallery).updatePageInfo(CListGalleryView.getPageInfo(gallery));
    }
}
