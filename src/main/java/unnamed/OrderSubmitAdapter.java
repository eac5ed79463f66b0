/*
 * Renders the order submit screen's coupon list as rows with a single text view in the
 * coupon_choice_item layout. Each row is formatted from the coupon type, using string resources of
 * the submit view or the given context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopOrderSubmitView;

import java.util.ArrayList;

/**
 * Lists CartCouponItem rows. Every element of items must be a CartCouponItem, or getView throws
 * ClassCastException.
 */
public final class OrderSubmitAdapter extends BaseAdapter {

    private WeShopOrderSubmitView parentView;

    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;

    /**
     * The list is kept by reference, so the caller's later edits to it reach this adapter.
     */
    public OrderSubmitAdapter(WeShopOrderSubmitView view, Context context, ArrayList items) {
        parentView = view;
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    /**
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    /**
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CartCouponItem item;
        OrderSubmitItemHolder holder;
        item = (CartCouponItem)items.get(position);
        // A new row stores its holder in the tag, and a recycled row takes the holder back from
        // the tag.
        if (convertView == null) {
            holder = new OrderSubmitItemHolder(parentView);
            convertView = inflater.inflate(R.layout.coupon_choice_item, null);
            holder.titleView = (TextView)convertView.findViewById(R.id.item_extra);
            convertView.setTag(holder);
        } else {
            holder = (OrderSubmitItemHolder)convertView.getTag();
        }        
        holder.titleView = (TextView)convertView.findViewById(R.id.item_extra);
        // Type 1 fills coupon_full_cut with the condition value and then the amount value;
        // condition 100 and amount 10 go to its first and second placeholders. Type 3 fills
        // coupon_cash with the amount only, and type 0 shows no_coupon.
        if (item.type == 1) {
            holder.titleView.setText(String.format(parentView.getResources().getString(R.string.coupon_full_cut),
                    item.condition.value, item.amount.value));
        } else if (item.type == 3) {
            holder.titleView.setText(String.format(parentView.getResources().getString(R.string.coupon_cash),
                    item.amount.value));
        } else if (item.type == 0) {
            holder.titleView.setText(context.getResources().getString(R.string.no_coupon));
        }
        return convertView;
    }

}
