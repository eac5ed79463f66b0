/*
 * Builds the coupon list rows from CouponItem objects, choosing each row's layout from the item's
 * type and id. Types 1 and 3 with id 0 use coupon_item, and type 2 with id 0 uses
 * coupon_item_gift. Any of types 1 to 3 with a nonzero id uses coupon_item_action, which adds use
 * and detail buttons. Each layout has its own holder class, stored as the row's tag so a recycled
 * row is refilled instead of inflated again. The buttons call back into MyCouponActivity through
 * the activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.MyCouponActivity;
import cn.zhui.client3411624.R;

import java.util.ArrayList;

public final class CouponListAdapter extends BaseAdapter {

	/**
	 * Raw list whose elements getView casts to CouponItem, so any other element type throws a
	 * ClassCastException there.
	 */
	private ArrayList coupons;
	private LayoutInflater inflater;
	private Context context;
	final MyCouponActivity activity;

	public CouponListAdapter(MyCouponActivity myCouponActivity, Context context, ArrayList coupons) {
		super();
		activity = myCouponActivity;
		this.coupons = coupons;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return coupons.size();
	}

	@Override
	public final Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than coupons and shift
		// when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CouponItem item = (CouponItem) coupons.get(position);
		// A type other than 1, 2 or 3 matches no case, so the convertView passed in is returned
		// unchanged and may be null.
		switch (item.type) {
			case 1:
			case 3:
				if (item.id == 0) {
					CouponTypeOneViewHolder holder;
					// Rows of different layouts can come back as convertView, so the tag must be
					// the matching holder type before reuse; otherwise a fresh coupon_item row is
					// inflated.
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponTypeOneViewHolder)) {
						holder = new CouponTypeOneViewHolder(activity);
						convertView = inflater.inflate(R.layout.coupon_item, null);
						holder.icon = (ImageView)convertView.findViewById(R.id.coupon_icon);
						holder.title = (TextView)convertView.findViewById(R.id.title);
						holder.valueText = (TextView)convertView.findViewById(R.id.value_text);
						holder.conditionText = (TextView)convertView.findViewById(R.id.item_extra);
						holder.rangeText = (TextView)convertView.findViewById(R.id.coupon_date);
						convertView.setTag(holder);
					} else {
						holder = (CouponTypeOneViewHolder)convertView.getTag();
					}
					holder.title.setText(item.title);
					// A missing note leaves an empty value text, which also clears text left by a
					// recycled row.
					if(item.note != null) {
						holder.valueText.setText(item.note.getText());
					} else {
						holder.valueText.setText("");
					}
					if(item.badge != null) {
						// The badge text fills the coupon_condition format string; without a badge
						// the line is removed with GONE rather than left blank.
						holder.conditionText.setVisibility(View.VISIBLE);
						holder.conditionText.setText(String.format(activity.getResources().getString(R.string.coupon_condition), new Object[] {item.badge.text}));
					} else {
						holder.conditionText.setVisibility(View.GONE);
					}
					// Each date has its hyphens turned into dots and the two are joined with a
					// hyphen, so yyyy-mm-dd shows as yyyy.mm.dd and the only hyphen left separates
					// start from end. Without a range the coupon_range_none text follows the
					// prefix instead.
					if(item.hasDateRange) {
						holder.rangeText.setText(context.getResources().getString(R.string.coupon_range) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
					} else {
						holder.rangeText.setText((new StringBuilder()).append(context.getResources().getString(R.string.coupon_range)).append(context.getResources().getString(R.string.coupon_range_none)).toString());
					}
					// Types 1 and 3 share this case, so the icon is picked here: a money icon for
					// 1 and a free icon for 3.
					if (item.type == 1) {
						holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.mycoupon_money));
					} else if (item.type == 3) {
						holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.mycoupon_free));
					}
				} else {
					// A nonzero id gets the action layout, which adds price, content text, a
					// condition hint and the two buttons.
					CouponViewHolder holder;
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponViewHolder)) {
						holder = new CouponViewHolder(activity);
						convertView = inflater.inflate(R.layout.coupon_item_action, null);
						holder.icon = (ImageView)convertView.findViewById(R.id.coupon_icon);
						holder.title = (TextView)convertView.findViewById(R.id.title);
						holder.valueText = (TextView)convertView.findViewById(R.id.value_text);
						holder.priceText = (TextView)convertView.findViewById(R.id.item_extra);
						holder.contentText = (TextView)convertView.findViewById(R.id.coupon_content);
						holder.useButton = (TextView)convertView.findViewById(R.id.coupon_use_btn);
						holder.detailButton = (TextView)convertView.findViewById(R.id.coupon_detail_btn);
						holder.conditionHint = (TextView)convertView.findViewById(R.id.hint_text);
						convertView.setTag(holder);
					} else {
						holder = (CouponViewHolder)convertView.getTag();
					}
					holder.title.setText(item.title);
					if (item.type == 1) {
						holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.mycoupon_money));
					} else if (item.type == 3) {
						holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.mycoupon_free));
					}
					// A row recycled from a type 2 coupon comes with its value text hidden.
					holder.valueText.setVisibility(View.VISIBLE);
					if(item.note != null) {
						holder.valueText.setText(item.note.getText());
					} else {
						holder.valueText.setText("");
					}					
					// goods_price is formatted with minValue first and maxValue second.
					holder.priceText.setText(String.format(activity.getResources().getString(R.string.goods_price), new Object[] {
						item.minValue, item.maxValue
					}));
					// Only a non-null, non-empty condition is written; else a recycled row's is cleared.
					if (item.condition != null && !item.condition.equals("")) {
						holder.contentText.setText(item.condition);
					} else {
						holder.contentText.setText("");
					}
					// Visibility is set in both branches, which also undoes the GONE that a type 2
					// action row leaves on this view.
					if(item.badge != null) {
						holder.conditionHint.setVisibility(View.VISIBLE);
						holder.conditionHint.setText(String.format(activity.getResources().getString(R.string.coupon_condition), new Object[] {item.badge.text}));
					} else {
						holder.conditionHint.setVisibility(View.GONE);
					}
					// New listeners are attached on every bind, replacing those of the coupon that
					// last used this recycled row, so each button acts on the item now shown.
					holder.useButton.setOnClickListener(new CouponUseClickListener(this, item));
					holder.detailButton.setOnClickListener(new CouponDetailClickListener(this, item));
				}
				break;
			case 2:
				// With id 0, type 2 shows only title, rose icon and date range.
				if(item.id == 0) {
					SimpleCouponViewHolder holder;
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof SimpleCouponViewHolder)) {
						holder = new SimpleCouponViewHolder(activity);
						convertView = inflater.inflate(R.layout.coupon_item_gift, null);
						holder.icon = (ImageView)convertView.findViewById(R.id.coupon_icon);
						holder.title = (TextView)convertView.findViewById(R.id.title);
						holder.dateText = (TextView)convertView.findViewById(R.id.coupon_date);
						convertView.setTag(holder);
					} else {
						holder = (SimpleCouponViewHolder)convertView.getTag();
					}
					holder.title.setText(item.title);
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.mycoupon_rose));
					if(item.hasDateRange) {
						holder.dateText.setText(context.getResources().getString(R.string.coupon_range) + item.startDate.replace("-", ".") + "-" + item.endDate.replace("-", "."));
					} else {
						// The no-range text uses the same prefix and coupon_range_none text as the
						// type 1 and 3 rows.
						holder.dateText.setText((new StringBuilder()).append(context.getResources().getString(R.string.coupon_range)).append(context.getResources().getString(R.string.coupon_range_none)).toString());
					}
				} else {
					CouponViewHolder holder;
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponViewHolder)) {
						holder = new CouponViewHolder(activity);
						convertView = inflater.inflate(R.layout.coupon_item_action, null);
						holder.icon = (ImageView)convertView.findViewById(R.id.coupon_icon);
						holder.title = (TextView)convertView.findViewById(R.id.title);
						holder.valueText = (TextView)convertView.findViewById(R.id.value_text);
						holder.priceText = (TextView)convertView.findViewById(R.id.item_extra);
						holder.contentText = (TextView)convertView.findViewById(R.id.coupon_content);
						holder.useButton = (TextView)convertView.findViewById(R.id.coupon_use_btn);
						holder.detailButton = (TextView)convertView.findViewById(R.id.coupon_detail_btn);
						holder.conditionHint = (TextView)convertView.findViewById(R.id.hint_text);
						convertView.setTag(holder);
					} else {
						holder = (CouponViewHolder)convertView.getTag();
					}
					// Type 2 action rows hide the condition hint and the value text; the type 1
					// and 3 branch sets both visibilities again when it reuses such a row.
					holder.conditionHint.setVisibility(View.GONE);
					holder.valueText.setVisibility(View.GONE);
					holder.title.setText(item.title);
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.mycoupon_rose));
					// Without a note the old text stays, but the value text is hidden anyway.
					if(item.note != null) {
						holder.valueText.setText(item.note.getText());
					}
					holder.priceText.setText(String.format(activity.getResources().getString(R.string.goods_price), new Object[] {
						item.minValue, item.maxValue
					}));
					// An empty condition clears the content text so a recycled row shows none.
					if (item.condition != null && !item.condition.equals("")) {
						holder.contentText.setText(item.condition);
					} else {
						holder.contentText.setText("");
					}
					// The gift listeners make the same MyCouponActivity calls as the type 1 and 3
					// listeners.
					holder.useButton.setOnClickListener(new GiftCouponUseClickListener(this, item));
					holder.detailButton.setOnClickListener(new GiftCouponDetailClickListener(this, item));
				}
				break;
		}
		return convertView;
	}
	
}
