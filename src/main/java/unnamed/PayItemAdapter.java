/*
 * Backs the payment-option list with the activity's payItems list, read directly and not copied.
 * Each row is a newly inflated pay_item layout showing the item's text and an icon chosen from its
 * type. Each row also carries a PayItemClickListener bound to that row's position, which
 * PayItemClickListener uses to look the item up again when tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter
{
    final WeShopPayActivity activity;
    ArrayList items;
    Context context;
    private LayoutInflater inflater;
        
    public PayItemAdapter(WeShopPayActivity owner, Context context)
    {
        super();
        this.activity = owner;
        this.items = owner.payItems;
        
        this.context = context;
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // Ids are just positions, so they change whenever items are inserted or removed ahead of a
        // row.
        return (long) position;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so every call inflates a fresh row and builds a new click
        // listener.
        View row = inflater.inflate(R.layout.pay_item, null);
        ImageView iconImage = (ImageView)row.findViewById(R.id.iconImage);
        
        TextView infoText = (TextView)row.findViewById(R.id.infoText);
        
        // types 3 and 4 reuse the logos of types 1 and 2
        if(((PayItem)items.get(position)).type == 3) {
    		iconImage.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
    	} else if(((PayItem)items.get(position)).type == 4) {
    		iconImage.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName()));
    	} else if(((PayItem)items.get(position)).type == 5) {
    		// Type 5 maps to paylogo_5, the same name the general branch would build for it.
    		iconImage.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName()));
    	} else {
    		// Other types look the drawable up by name, so type 2 becomes "paylogo_2" in this
    		// package's resources.
    		iconImage.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayItem)items.get(position)).type, "drawable", activity.getPackageName()));
    	}
        
        infoText.setText(((PayItem)items.get(position)).text);
        
        row.setOnClickListener(new PayItemClickListener(this,(position)));
                
        return row;
    }

}
