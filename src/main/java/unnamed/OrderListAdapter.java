/*
 * List adapter for the order screen, with one row per OrderGroup. Rows are inflated once and
 * reused through an OrderViewHolder kept in the view's tag. Each row is then bound to the group's
 * title, price, time and item count, plus the image and title of its first item. Up to two action
 * buttons appear, depending on how many actions the group has, and each gets a listener that
 * carries this adapter and the group. OrderListRefresher swaps the orders list and calls
 * notifyDataSetChanged for later pages.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter
  extends BaseListAdapter
{
  final WeShopMyOrderView orderView;
  /**
   * Read by the row listeners as the launch context.
   */
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * Replaced by the constructor and by OrderListRefresher; getCount and getItem read whichever
   * list is current.
   */
  ArrayList orders = new ArrayList();
  
  public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity activity, ListConfig listConfig, ArrayList orders)
  {
    super(activity, listConfig, orders);
    this.orderView = orderView;
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.orders = orders;
  }
  
  @Override
  public final int getCount()
  {
    return this.orders.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return this.orders.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The id is the row position, so ids shift when rows are inserted before it.
    return position;
  }
  
  @Override
  public final View getItemView(int position, View view, ViewGroup parent)
  {
    OrderGroup group = (OrderGroup)this.orders.get(position);
    // Only groups with a positive id and at least one item are bound; for any other group the
    // passed view is returned untouched.
    if ((group != null) && (group.id > 0) && (group.items != null) && (group.items.size() > 0))
    {
      OrderViewHolder holder;
      // A tagged view is a row inflated here before, so its holder can be reused without another
      // round of findViewById calls.
      if ((view != null) && (view.getTag() != null))
      {
        holder = (OrderViewHolder)view.getTag();
      }
      else
      {
        holder = new OrderViewHolder(this.orderView);
        view = this.inflater.inflate(R.layout.order_list_item, null);
        holder.titleView = ((TextView)view.findViewById(R.id.order_title));
        holder.imageView = ((ImageView)view.findViewById(R.id.order_image));
        holder.priceView = ((TextView)view.findViewById(R.id.order_price));
        holder.shopView = ((TextView)view.findViewById(R.id.order_shop));
        holder.dateView = ((TextView)view.findViewById(R.id.value_text));
        holder.countView = ((TextView)view.findViewById(R.id.item_count));
        holder.firstButton = ((TextView)view.findViewById(R.id.order_button1));
        holder.secondButton = ((TextView)view.findViewById(R.id.order_button2));
        view.setTag(holder);
      }
      holder.titleView.setText(group.title);
      this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, ((OrderItem)group.items.get(0)).imageUrl, 0, 0), holder.imageView, 0, 0, null, 0);
      holder.priceView.setText(group.priceText);
      holder.shopView.setText(((OrderItem)group.items.get(0)).title);
      holder.dateView.setText(group.time.format());
      // The "#" in the string resource is replaced by the item count, so three items put "3" in
      // its place.
      holder.countView.setText(this.activity.getString(R.string.order_item_count).replace("#", String.valueOf(group.items.size())));
      // The first button needs at least one action, the second at least two.
      if ((group.actions != null) && (group.actions.size() > 0))
      {
        holder.firstButton.setVisibility(View.VISIBLE);
        holder.firstButton.setText(((ActionItem)group.actions.get(0)).title);
        // Listeners are set on every bind, so a reused row acts on the group it now shows, not the
        // one it was created for.
        holder.firstButton.setOnClickListener(new OrderFirstButtonClickListener(this, group));
      }
      else
      {
        holder.firstButton.setVisibility(View.GONE);
      }
      if ((group.actions != null) && (group.actions.size() >= 2))
      {
        holder.secondButton.setVisibility(View.VISIBLE);
        holder.secondButton.setText(((ActionItem)group.actions.get(1)).title);
        holder.secondButton.setOnClickListener(new OrderSecondButtonClickListener(this, group));
      }
      else
      {
        holder.secondButton.setVisibility(View.GONE);
      }
      view.setOnClickListener(new OrderItemClickListener(this, group));
    }
    return view;
  }
}
