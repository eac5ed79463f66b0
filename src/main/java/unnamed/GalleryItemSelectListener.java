/*
 * Reacts to gallery selection. The activity's sliding menu takes touches only while the first item
 * is selected, and the next page starts loading when the selection reaches the last item loaded so
 * far.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.view.CListGalleryView;

public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
    private CListGalleryView gallery;
    
    private ListPageInfo source;
    
    public GalleryItemSelectListener(CListGalleryView gallery, ListPageInfo source) {
	this.gallery = gallery;
	this.source = source;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
	if (position == 0) {
            CListGalleryView.getActivity(gallery).slidingMenu.setTouchable(true);
        } else {
            CListGalleryView.getActivity(gallery).slidingMenu.setTouchable(false);
        }
        // Reaching the last item of the loaded pages loads the next page
        if (source.items.size()*CListGalleryView.getPageIndex(gallery)-1 == position
                && CListGalleryView.getPageIndex(gallery) < CListGalleryView.getPageCount(gallery)
                && !CListGalleryView.isLoading(gallery)) {
            // source.items.size() serves as the page size: with 10 items and page index 2,
            // position 19 triggers page 3, unless that is past the page count or a load is
            // running. Refresh false makes GalleryUpdateTask append instead of clearing.
            CListGalleryView.setRefresh(gallery, false);
            CListGalleryView.incrementPageIndex(gallery);
            new Thread(CListGalleryView.getLoadTask(gallery)).start();
        }
    }
    
    @Override
    public final void onNothingSelected(AdapterView parent) {

    }
}
