/*
 * Backs PaylistActivity's item list, read directly, with rows built the same way as
 * PayItemAdapter's. Each row is a new pay_item layout showing the item text and the icon
 * "paylogo_<type>", with a PaylistClickListener for its position. No type is remapped here, so
 * type 3 looks up paylogo_3.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.PaylistActivity;
import cn.zhui.client3411624.R;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter
{
    final PaylistActivity activity;
    ArrayList items;
    Context context;
    private LayoutInflater inflater;
        
    public PaylistAdapter(PaylistActivity owner, Context context)
    {
        super();
        this.activity = owner;
        this.items = owner.items;
        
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
        // Positions double as ids, so an id no longer matches its row once items shift.
        return (long) position;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored; each call inflates a new row.
        View row = inflater.inflate(R.layout.pay_item, null);
        ImageView iconImage = (ImageView)row.findViewById(R.id.iconImage);
        
        TextView infoText = (TextView)row.findViewById(R.id.infoText);
        // The drawable is found by name at run time, so renaming a paylogo resource breaks this
        // lookup.
        iconImage.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PaylistItem)items.get(position)).type, "drawable", activity.getPackageName()));
        
        infoText.setText(((PaylistItem)items.get(position)).text);
        
        row.setOnClickListener(new PaylistClickListener(this,(position)));
                
        return row;
    }

}
