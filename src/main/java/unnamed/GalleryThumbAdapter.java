/*
 * Adapter for the gallery's image list, taken from CListGalleryView.getImageItems and later
 * replaced by GalleryUpdateTask. Each ImageData is shown in an ImageView sized to the gallery's
 * image width and height, centered without scaling, and its image is loaded at that size. A click
 * reloads the gallery from page 1 with that image's actionParam through GalleryThumbClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryThumbAdapter extends BaseAdapter {
	final CListGalleryView gallery;
	
    /**
     * Package-visible so GalleryUpdateTask can swap in the grown list.
     */
    ArrayList items;
    private BaseActivity activity;
    
    GalleryThumbAdapter(CListGalleryView gallery, BaseActivity activity) {
    	this.gallery = gallery;
        items = CListGalleryView.getImageItems(gallery);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
	return items.size();
    }

    @Override
    public final Object getItem(int position) {
	return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
	return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ImageView result = null;
        // Only a fresh view checks for a null item, and then it returns null; a recycled view is
        // reused with the layout settings it already has.
        if (view == null) {
            ImageData imageData = (ImageData)items.get(position);
            if(imageData==null){
                return result;
            }
            result = new ImageView(this.activity);
            result.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
            result.setAdjustViewBounds(false);
            result.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            result = (ImageView) view;
        }

        final ImageData imageData = (ImageData) items.get(position);

        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, imageData.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)),
        		result,activity.defaultImage, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);

        // The listener is replaced on each bind so a recycled view opens the image now at this
        // position.
        result.setClickable(true);
        
        result.setOnClickListener(new GalleryThumbClickListener(this, imageData));
        
        return result;
    }
}
