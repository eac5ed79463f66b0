/*
 * Merges the page info that GalleryLoadTask stored into the gallery's banner and image lists, then
 * gives the gallery an adapter for them. A refresh clears both lists; otherwise the previous
 * page's trailing placeholder is removed. The page's items go to the banner list, and its images
 * go to the image list only if it has no items. Last, it passes the page info to the activity and
 * clears the loading flag. It touches adapters, so it must run on the UI thread.
 */
package unnamed;

import cn.zhui.client3411624.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryUpdateTask implements Runnable {
    private CListGalleryView gallery;
    
    public GalleryUpdateTask(CListGalleryView gallery) {
	this.gallery = gallery;
    }

    @Override
    public final void run() {
	if (CListGalleryView.isRefresh(gallery)) {
            CListGalleryView.getBannerItems(gallery).clear();
            CListGalleryView.getImageItems(gallery).clear();
        } else {
            // Drop the trailing placeholder item before appending the next page
            if (CListGalleryView.getBannerItems(gallery).size() > 0
                    && CListGalleryView.getBannerItems(gallery).get(CListGalleryView.getBannerItems(gallery).size()-1) instanceof ListMoreItem) {
                CListGalleryView.getBannerItems(gallery).remove(CListGalleryView.getBannerItems(gallery).size()-1);
                // With a page count of 1, the adapter is told at once that the placeholder is
                // gone.
                if(CListGalleryView.getPageCount(gallery) == 1){
                	GalleryBannerAdapter adapter = ((GalleryBannerAdapter)CListGalleryView.getGallery(gallery).getAdapter());
                	adapter.items = CListGalleryView.getBannerItems(gallery);
                    adapter.notifyDataSetChanged();
                }
            }
            if (CListGalleryView.getImageItems(gallery).size() > 0
                    && CListGalleryView.getImageItems(gallery).get(CListGalleryView.getImageItems(gallery).size()-1) instanceof ImageMoreItem) {
                CListGalleryView.getImageItems(gallery).remove(CListGalleryView.getImageItems(gallery).size()-1);
                if(CListGalleryView.getPageCount(gallery) == 1){
                	GalleryThumbAdapter adapter = (GalleryThumbAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.items = CListGalleryView.getImageItems(gallery);
                    adapter.notifyDataSetChanged();
                }
            }
        }
	
        // Both lists empty means a first load or a refresh, so tabs are built from scratch;
        // otherwise the existing tabs are updated.
        if (CListGalleryView.getBannerItems(gallery).size() <= 0 && CListGalleryView.getImageItems(gallery).size() <= 0) {
            gallery.initTabs(CListGalleryView.getPageInfo(gallery).tabs);
        } else {
            CListGalleryView.updateTabs(gallery, CListGalleryView.getPageInfo(gallery).tabs);
        }
        if (CListGalleryView.getPageInfo(gallery).items.size() > 0) {
            Iterator<ListItem> iterator = CListGalleryView.getPageInfo(gallery).items.iterator();
            while (iterator.hasNext()) {
                CListGalleryView.getBannerItems(gallery).add(iterator.next());
            }
            // Later pages keep the current adapter and only swap in the grown list, and any
            // exception there is caught, leaving the adapter unchanged. Page 1 installs a new
            // adapter.
            if (CListGalleryView.getPageIndex(gallery) > 1) {
                try {
                	GalleryBannerAdapter adapter = ((GalleryBannerAdapter)CListGalleryView.getGallery(gallery).getAdapter());
                    adapter.items = CListGalleryView.getBannerItems(gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            } else {
                CListGalleryView.getGallery(gallery).setAdapter(new GalleryBannerAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        } else if(CListGalleryView.getPageInfo(gallery).images.size() > 0) {
            Iterator<ImageData> iterator = CListGalleryView.getPageInfo(gallery).images.iterator();
            while (iterator.hasNext()) {
                CListGalleryView.getImageItems(gallery).add(iterator.next());
            }
            if (CListGalleryView.getPageIndex(gallery) > 1) {
                try {
                	GalleryThumbAdapter adapter = (GalleryThumbAdapter) CListGalleryView.getGallery(gallery).getAdapter();
                    adapter.items = CListGalleryView.getImageItems(gallery);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                	
                }
            } else {
                CListGalleryView.getGallery(gallery).setAdapter(new GalleryThumbAdapter(gallery, CListGalleryView.getActivity(gallery)));
            }
        }
        CListGalleryView.getActivity(gallery).updatePageInfo(CListGalleryView.getPageInfo(gallery));
        // Cleared last so GalleryItemSelectListener can trigger the next page only after this page
        // is in place.
        CListGalleryView.setLoading(gallery, false);
    }
}
