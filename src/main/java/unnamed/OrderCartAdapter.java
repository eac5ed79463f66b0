/*
 * Fills a cart list with two kinds of rows from one list of OrderCartItem entries. An entry with a
 * name becomes a product row with a price and an editable quantity. An entry without a name
 * becomes a seller row with remark, count, subtotal, discount, coupon or option choice, note and
 * tag. Seller rows read their group's info and coupon lists from the owning WeShopOrderCartView's
 * infoMap and couponMap, and write the chosen coupon id back to that view. Row views are recycled
 * through an OrderCartItemHolder tag, and each bind attaches fresh listeners tied to the row's
 * position or item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter {

    /**
     * Package-visible so listeners this adapter creates, such as OrderCartItemClickListener, can
     * reach the cart view's maps and helpers through adapter.listView.
     */
    final WeShopOrderCartView listView;

    private BaseActivity activity;

    private LayoutInflater inflater;
    /**
     * Position of the product row whose quantity field takes focus on the next bind; -1 means that
     * no row asks for it.
     */
    int selectedIndex;
    private ArrayList items;

    /**
     * @param activity a object of BaseActivity
     */
    public OrderCartAdapter(WeShopOrderCartView listView, ArrayList items, BaseActivity activity) {
        super();
        this.selectedIndex = -1;
        this.items = new ArrayList();
        this.listView = listView;
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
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
        // Ids are positions, so a row's id changes when entries are inserted or removed above it.
        return position;
    }

    /**
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderCartItemHolder holder;
        // A fresh row is inflated in the layout that matches its entry: a null name picks the
        // seller layout and a non-null name picks the product layout. Only the holder fields of
        // that layout are filled.
        if (convertView == null) {
            if (((OrderCartItem)items.get(position)).name == null || equals(((OrderCartItem)items
                    .get(position)).name)) {
                holder = new OrderCartItemHolder(listView);
                convertView = inflater.inflate(R.layout.cart_seller_item, null);
                holder.remarkView = (TextView)convertView.findViewById(R.id.cart_remark);
                holder.quantityView = (TextView)convertView
                        .findViewById(R.id.item_count);
                holder.subtotalView = (TextView)convertView
                        .findViewById(R.id.cart_subtotal);
                holder.discountView = (TextView)convertView
                        .findViewById(R.id.cart_discount);
                holder.tagView = (TextView)convertView.findViewById(R.id.cart_tag);
                holder.noteView = (TextView)convertView.findViewById(R.id.cart_note);
                holder.optionsLayout = (LinearLayout)convertView
                        .findViewById(R.id.cart_options);
                holder.detailLayout = (RelativeLayout)convertView
                        .findViewById(R.id.cart_detail_layout);
                holder.extraLayout = (RelativeLayout)convertView
                        .findViewById(R.id.cart_extra_layout);
                holder.actionView = (TextView)convertView.findViewById(R.id.hint_text);
                holder.extraView = (TextView)convertView
                        .findViewById(R.id.cart_extra_text);
            } else {
                holder = new OrderCartItemHolder(listView);
                convertView = inflater.inflate(R.layout.cart_product_item, null);
                holder.nameView = (TextView)convertView
                        .findViewById(R.id.cart_name);
                holder.priceView = (TextView)convertView
                        .findViewById(R.id.cart_price);
                holder.quantityInput = (EditText)convertView
                        .findViewById(R.id.cart_quantity);
            }
            convertView.setTag(holder);
        } else {
            // Which holder fields are null shows the recycled row's layout: product holders set
            // nameView, priceView and quantityInput, while seller holders leave those null and set
            // remarkView and the other seller fields.
            holder = (OrderCartItemHolder)convertView.getTag();
            // a recycled row of the other kind is inflated anew
            if (((OrderCartItem)items.get(position)).name != null && holder.nameView == null) {
                holder = new OrderCartItemHolder(listView);
                convertView = inflater.inflate(R.layout.cart_product_item, null);
                holder.nameView = (TextView)convertView
                        .findViewById(R.id.cart_name);
                holder.priceView = (TextView)convertView
                        .findViewById(R.id.cart_price);
                holder.quantityInput = (EditText)convertView
                        .findViewById(R.id.cart_quantity);
                convertView.setTag(holder);
            } else if (((OrderCartItem)items.get(position)).name == null && holder.remarkView == null) {
                holder = new OrderCartItemHolder(listView);
                convertView = inflater.inflate(R.layout.cart_seller_item, null);
                holder.remarkView = (TextView)convertView.findViewById(R.id.cart_remark);
                holder.quantityView = (TextView)convertView
                        .findViewById(R.id.item_count);
                holder.subtotalView = (TextView)convertView
                        .findViewById(R.id.cart_subtotal);
                holder.discountView = (TextView)convertView
                        .findViewById(R.id.cart_discount);
                holder.tagView = (TextView)convertView.findViewById(R.id.cart_tag);
                holder.noteView = (TextView)convertView.findViewById(R.id.cart_note);
                holder.optionsLayout = (LinearLayout)convertView
                        .findViewById(R.id.cart_options);
                holder.detailLayout = (RelativeLayout)convertView
                        .findViewById(R.id.cart_detail_layout);
                holder.extraLayout = (RelativeLayout)convertView
                        .findViewById(R.id.cart_extra_layout);
                holder.actionView = (TextView)convertView.findViewById(R.id.hint_text);
                holder.extraView = (TextView)convertView
                        .findViewById(R.id.cart_extra_text);
                convertView.setTag(holder);
            }
        }
        OrderCartItem item = (OrderCartItem)items.get(position);
        // Product rows always arrive here with a product holder, because the recycling step above
        // replaces any recycled seller row.
        if (((OrderCartItem)items.get(position)).name != null
                && !equals(((OrderCartItem)items.get(position)).name)) {
            holder.nameView.setText(item.name);
            // The price is the view's currency symbol followed by two decimals, so 12.5 shows as
            // the symbol and then 12.50. String.format uses the default locale, so the decimal
            // mark can be a comma.
            holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(listView)
                    + String.format("%.2f", item.price));
            // the field watches only the line that it shows now
            holder.quantityInput.removeTextChangedListener(holder.quantityWatcher);
            // the field shows the line's quantity, and is left as typed while it holds that
            if (!holder.quantityInput.getText().toString().equals(String.valueOf(item.quantity)))
                holder.quantityInput.setText(String.valueOf(item.quantity));
            // Each bind creates a new touch listener that carries this row's current position,
            // because a recycled field may have shown another position before.
            holder.quantityInput.setOnTouchListener(new QuantityTouchListener(this, position));
            // The watcher is added only after the text was set above, so that programmatic setText
            // reaches no watcher. It is stored in the holder so that the next bind can remove it.
            holder.quantityInput.addTextChangedListener(holder.quantityWatcher = new QuantityWatcher(this, item));
            // Focus is cleared on every bind, because a recycled field can still hold focus from
            // the row it showed before.
            holder.quantityInput.clearFocus();
            // Only the row at selectedIndex takes focus back: with selectedIndex 2, row 2's field
            // is focused and every other product row stays unfocused.
            if (selectedIndex != -1 && selectedIndex == position) {
                holder.quantityInput.requestFocus();
                return convertView;
            }
        } else {
            holder.remarkView.setText(item.remark);
            // The count text is the quantity, then the unit string, then two spaces; quantity 3
            // gives 3, the unit, and two spaces.
            holder.quantityView.setText((new StringBuilder(String.valueOf(item.quantity)))
                    .append(activity.getResources().getString(R.string.unit_piece))
                    .append("  ").toString());
            holder.subtotalView.setText(item.subtotal);
            holder.discountView.setText(item.discount.getDisplayText());
            // When the item has options, infoMap must hold a non-empty list for the group, because
            // the extra text always reads its first entry. couponMap must also hold a list for the
            // group.
            if (item.hasOptions) {
                holder.extraLayout.setVisibility(View.VISIBLE);
                holder.extraView.setText(((OrderCartInfo)((ArrayList)listView.infoMap.get(Integer
                        .valueOf(item.groupId))).get(0)).detail);
                holder.optionsLayout.setVisibility(View.VISIBLE);
                boolean couponSelected = false;
                // With an empty coupon list, the detail layout is hidden and couponSelected stays
                // false, so the fallback below sets the action text.
                if (((ArrayList)listView.couponMap.get(item.groupId)).size() > 0) {
                    int i;
                    CartCouponItem coupon;
                    holder.detailLayout.setVisibility(View.VISIBLE);
                    // Every coupon is scanned and no case leaves the loop, so when several are
                    // selected the last one decides the action text and the coupon id sent to the
                    // view.
                    for (i = 0; i < ((ArrayList)listView.couponMap.get(item.groupId)).size(); i++) {
                        coupon = (CartCouponItem)((ArrayList)listView.couponMap.get(item.groupId)).get(i);
                        if (coupon.selected) {
                            switch (coupon.type) {
                            // Type 0 reopens the option choice: the options are shown with the
                            // please-choose text, the layout is refilled from the group's info
                            // list, and the view's selected coupon id is reset to -1.
                            case 0:
                                holder.optionsLayout.setVisibility(View.VISIBLE);
                                holder.actionView.setText(activity.getResources().getString(
                                        R.string.please_choose));
                                listView.fillOptionsLayout((List)listView.infoMap.get(Integer.valueOf(item.groupId)),
                                        holder.optionsLayout);
                                WeShopOrderCartView.setSelectedCouponId(listView, -1);
                                couponSelected = true;
                                break;

                            // Type 1 hides the options and records this coupon's id. Its text is
                            // the amount and the cut suffix, so amount 10 gives 10 followed by
                            // that suffix.
                            case 1:
                                holder.optionsLayout.setVisibility(View.GONE);
                                holder.actionView.setText((new StringBuilder(String
                                        .valueOf(coupon.amount.value))).append(
                                        activity.getResources().getString(
                                                R.string.coupon_cut_suffix))
                                        .toString());
                                couponSelected = true;
                                WeShopOrderCartView.setSelectedCouponId(listView, coupon.id);
                                break;

                            // Type 3 is built like type 1, but with the cash suffix.
                            case 3:
                                holder.optionsLayout.setVisibility(View.GONE);
                                holder.actionView.setText((new StringBuilder(String
                                        .valueOf(coupon.amount.value))).append(
                                        activity.getResources().getString(
                                                R.string.coupon_cash_suffix))
                                        .toString());
                                WeShopOrderCartView.setSelectedCouponId(listView, coupon.id);
                                couponSelected = true;
                                break;

                            // An unknown type still sets couponSelected, so the fallback text is
                            // skipped and the action text keeps its previous value.
                            default:
                                couponSelected = true;
                                break;
                            }
                        }
                    }

                } else {
                    holder.detailLayout.setVisibility(View.GONE);
                }
                // This fallback runs when no coupon set the text. A group with more than one info
                // entry, such as 2, gets the please-choose text and a filled options layout. A
                // group with exactly one entry shows the no-discount text.
                if (!couponSelected) {
                    if (((ArrayList)listView.infoMap.get(item.groupId)).size() > 1) {
                        holder.actionView.setText(activity.getResources().getString(
                                R.string.please_choose));
                        listView.fillOptionsLayout((List)listView.infoMap.get(Integer.valueOf(item.groupId)),
                                holder.optionsLayout);
                    } else {
                        holder.actionView.setText(activity.getResources().getString(
                                R.string.no_discount));
                    }
                }
            } else {
                // All three areas are hidden explicitly, because a recycled seller row may still
                // show them from an entry that had options.
                holder.optionsLayout.setVisibility(View.GONE);
                holder.extraLayout.setVisibility(View.GONE);
                holder.detailLayout.setVisibility(View.GONE);
            }
            // Every seller bind sets this listener, whether the detail area is visible or hidden.
            // A click opens the options dialog for this item's group.
            holder.detailLayout.setOnClickListener(new OrderCartItemClickListener(this, item));
            // Flag 0 hides the note, and any other value shows it with the note text. Both
            // branches set visibility, because a recycled row keeps its previous visibility.
            if (item.noteFlag == 0) {
                holder.noteView.setVisibility(View.GONE);
            } else {
                holder.noteView.setVisibility(View.VISIBLE);
                holder.noteView.setText(item.note);
            }
            // The tag follows the same rule, using tagFlag.
            if (item.tagFlag == 0) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(item.tag);
            }
        }
        return convertView;
    }
}
