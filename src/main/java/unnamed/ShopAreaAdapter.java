/*
 * Adapter for the area-choice list in the nearby-shops view. It shows one text row per area from
 * the list passed in, and reuses recycled rows through a holder stored as each row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopAreaAdapter extends BaseAdapter 
{
	private WeShopAroundView shopListView;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this with the caller's list, kept by reference, so the caller's
	 * changes appear once the adapter is notified.
	 */
	private ArrayList items = new ArrayList();
	
	public ShopAreaAdapter(WeShopAroundView shopListView, BaseActivity activity, ArrayList areas) 
	{
		super();
		this.shopListView = shopListView;
		items = areas;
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
	public final long getItemId(int position){
		// Row ids are positions, so they change whenever the list changes.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) 
	{
		ShopAreaViewHolder viewHolder;
		
        // A recycled row is reused only if its tag is an area holder; any other view is inflated
        // fresh.
        if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ShopAreaViewHolder)){
        	convertView = inflater.inflate(R.layout.weshoparoundarealistitem, null);
        	viewHolder = new ShopAreaViewHolder(shopListView);
        	viewHolder.nameText = (TextView) convertView.findViewById(R.id.weshoparoundarealistname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShopAreaViewHolder) convertView.getTag();
        }
        
        AreaItem area = (AreaItem)items.get(position);
        // A null entry leaves the row showing whatever text it had before.
        if(area != null){
        	viewHolder.nameText.setText(area.name);
        } 
        
       
        return convertView;
    }
}
