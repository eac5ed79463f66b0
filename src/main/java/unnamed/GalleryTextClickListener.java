/*
 * Click handler for one text item: it stores the item as the gallery's selected action and reloads
 * the gallery, which it reaches through the adapter's gallery field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {
    private GalleryTextAdapter adapter;
    private ActionItem item;
    
    GalleryTextClickListener(GalleryTextAdapter adapter, ActionItem item) {
    	this.adapter = adapter;
    	this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	CListGalleryView.setSelectedAction(adapter.gallery, item);
    	CListGalleryView.reload(adapter.gallery);
    }
}
