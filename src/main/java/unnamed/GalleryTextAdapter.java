/*
 * Adapter for a row of text items, each an ActionItem shown by its title with a read-state icon.
 * The item at the gallery's selected tab index gets the selected text color, and the others get
 * the unselected one. Clicking a text makes that item the gallery's selected action and reloads
 * the gallery through GalleryTextClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {
    final CListGalleryView gallery;
    
    private ArrayList items;
    private LayoutInflater inflater;
    
    public GalleryTextAdapter(CListGalleryView gallery, ArrayList list) {
    	this.gallery = gallery;
    	items = list;
	inflater = (LayoutInflater) CListGalleryView.getActivity(gallery).getSystemService("layout_inflater");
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
    public final View getView(final int position, View view, ViewGroup viewGroup) {
    	TextViewHolder holder = null;
        ActionItem item = (ActionItem) items.get(position);
        // A null item returns the convert view as given, which may itself be null.
        if (item != null) {
        	// Any tagged convert view is taken to hold a TextViewHolder.
        	if (view != null && view.getTag() != null) {
        		holder = (TextViewHolder) view.getTag();
        	} else {
        		holder = new TextViewHolder(this);
        		view = inflater.inflate(R.layout.gallery_text_item, null);
        		holder.text = (TextView) view.findViewById(R.id.txt_content);
        		holder.icon = (ImageView) view.findViewById(R.id.imDot);
        		view.setTag(holder);
            }
        	
        	// Color, icon, text and listener are all set on every call because a recycled view
        	// still shows the previous item's values.
        	if(CListGalleryView.getSelectedTabIndex(gallery) == position){
        		holder.text.setTextColor(gallery.getResources().getColor(R.color.gallery_text_select));
        	}else{
        		holder.text.setTextColor(gallery.getResources().getColor(R.color.gallery_text_unselect));
        	}
        	
        	// Read states 10 and 11 pick the icon. Any other value shows none.
        	if(item.iconType==10){
        		holder.icon.setImageResource(R.drawable.arrow_gray);
        	} else if(item.iconType==11){
        		holder.icon.setImageResource(R.drawable.arrow_read);
        	} else {
        		holder.icon.setImageDrawable(null);
        	}

        	holder.text.setText(item.title);

        	// A new listener is attached on each bind so the click uses the item now at this
        	// position.
        	holder.text.setOnClickListener(new GalleryTextClickListener(this, item));
        }
        return view;
    }
}
