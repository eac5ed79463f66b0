/*
 * Adapter for the nearby-shops list. It shares the around view's shop list by reference, so
 * appended pages appear once the adapter is notified. Each row's child views are cached in a
 * holder kept as the row's tag. getItemView fills the holder from one shop and loads the logo
 * through the activity's image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.RoundImageView;
import cn.zhui.client3411624.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListAdapter extends BaseListAdapter
{
	private BaseActivity activity;
	private WeShopAroundView listView;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this with the shop list itself; the base adapter receives the same
	 * list along with the list config.
	 */
	private ArrayList items = new ArrayList();
	
	ShopListAdapter(WeShopAroundView listView, BaseActivity activity, ListConfig listConfig, ArrayList shops, ListView shopListView) 
	{
		super(activity, listConfig, shops);
		this.listView = listView;
		this.activity = activity;
		items = shops;
	    inflater = (LayoutInflater) activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are positions, not shop ids.
		return position;
	}
	
	@Override
	protected final View getItemView(int position, View convertView, ViewGroup parent) 
	{
		ShopListItemHolder viewHolder;
		
        // A row is reused only when its tag is a shop-row holder; any other recycled view is
        // inflated again.
        if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ShopListItemHolder)) 
        {
        	convertView = inflater.inflate(R.layout.weshoparoundlistitem, null);
        	viewHolder = new ShopListItemHolder(listView);
        	viewHolder.logoImage = (RoundImageView) convertView.findViewById(R.id.weshoparoundlistlogo);
        	viewHolder.discountText = (TextView) convertView.findViewById(R.id.weshoparoundlistdiscount);
        	viewHolder.nameText = (TextView) convertView.findViewById(R.id.weshoparoundlistname);
        	viewHolder.hoursText = (TextView) convertView.findViewById(R.id.weshoparoundlisthours);
        	viewHolder.distanceText = (TextView) convertView.findViewById(R.id.weshoparoundlistdistance);
            convertView.setTag(viewHolder);
        } 
        else 
        {
            viewHolder = (ShopListItemHolder) convertView.getTag();
        }
        
        NearbyShopItem shop = (NearbyShopItem)items.get(position);
        // A null shop leaves every field of a recycled row as it was. For a non-null shop, each
        // string field must be non-null, because equals is called on it directly.
        if(shop != null) {
        	// Empty strings clear the matching field of a recycled row. Logos are loaded at 70x70.
        	if(!shop.logoUrl.equals("")) {
        		activity.imageLoader.loadImage(activity, shop.logoUrl, viewHolder.logoImage, 70, 70, "", 0);
        	} else {
        		viewHolder.logoImage.setImageDrawable(null);
        	}
        	if(!shop.name.equals("")){
        		viewHolder.nameText.setText(shop.name);
        	} else {
        		viewHolder.nameText.setText("");
        	}
        	if(!shop.businessHours.equals("")){
        		// Hours are shown after a fixed label. With no hours, the label is followed by a
        		// fixed placeholder text instead of nothing.
        		viewHolder.hoursText.setText("营业时间: " + shop.businessHours);
        	} else {
        		viewHolder.hoursText.setText("营业时间: " + "暂无");
        	}
        	if(!shop.distance.equals("")){
        		viewHolder.distanceText.setText(shop.distance);
        	} else {
        		viewHolder.distanceText.setText("");
        	}
        	// Only discount type 1 shows the red marker. Every other value hides it with
        	// INVISIBLE, which keeps the marker's space in the layout so the rows stay aligned.
        	switch(shop.discountType) {
        		case 1:
        			viewHolder.discountText.setVisibility(View.VISIBLE);
        			viewHolder.discountText.setText("折");
        			viewHolder.discountText.setBackgroundColor(listView.getResources().getColor(R.color.button_red));
        			break;
        		default:
        			viewHolder.discountText.setVisibility(View.INVISIBLE);
        	}
        } 
        return convertView;
    }
}
