/*
 * An adapter for an order detail list that renders each entry of OrderDetailResult.items as one of
 * two row types. Entries with a product use the we_shop_order_item layout, which shows image,
 * remark, title, sku, price, count, up to two action buttons and a row click listener. Other
 * entries use the we_shop_order_summary layout, filled from the detail's summary and remarkInfo
 * rather than from the entry itself. Item ids are the list positions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopOrderDetailPage;

public final class ShopOrderAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Every row comes from this object; getCount and getItem read its items list directly.
	 */
	private OrderDetailResult detail;
	
	public ShopOrderAdapter(WeShopOrderDetailPage owner, BaseActivity activity,
			OrderDetailResult detail) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.detail=detail;
	}
	
	@Override
	public final int getCount()
	{
		return this.detail.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.detail.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position is returned as the id, so ids are not stable if the list changes.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShopOrderSummaryHolder summaryHolder = null;
		ShopOrderItemHolder holder = null;
		String imgUrl = "";

		// For a null entry both branches are skipped and the convertView passed in is returned
		// unchanged, which is null for a fresh row.
		OrderItem item = (OrderItem) this.detail.items.get(position);

		if (item != null) {
			
			// Items with a product are order lines; the others form the summary row.
			if (item.product != null) {
				// A view is reused only when convertView carries a tag holding the holder;
				// otherwise a fresh layout is inflated and its child views are looked up.
				if (convertView == null || convertView.getTag() == null) {
					holder = new ShopOrderItemHolder(this);
					convertView = inflater.inflate(R.layout.we_shop_order_item,
							null);
					holder.image = (ImageView) convertView.findViewById(R.id.headImageView1);
					holder.remarkText = (TextView) convertView.findViewById(R.id.remarkTextView1);
					holder.titleText = (TextView) convertView.findViewById(R.id.titleTextView1);
					holder.skuText = (TextView) convertView.findViewById(R.id.skuTextView1);
					holder.priceText = (TextView) convertView.findViewById(R.id.currentPriceTextView1);
					holder.countText = (TextView) convertView.findViewById(R.id.countTextView1);
					holder.firstButton = (TextView) convertView.findViewById(R.id.buttonTextView2);
					holder.secondButton = (TextView) convertView.findViewById(R.id.buttonTextView1);
				} else {
					holder = (ShopOrderItemHolder) convertView.getTag();
				}
				
				// The full image URL is built by ApiClient.getImageUrl from the item's imageUrl
				// before the activity's imageLoader fills the image view.
				imgUrl = ApiClient.getImageUrl(this.activity, item.imageUrl, 0);
				activity.imageLoader.loadImage(activity, imgUrl, holder.image, 0, 0, null, 0);
				
				// A null or empty remark is set to GONE, so the row takes no space for it.
				if (item.remark == null || item.remark.equals("")) {
					holder.remarkText.setVisibility(View.GONE);
				} 
				else {
					holder.remarkText.setVisibility(View.VISIBLE);
					holder.remarkText.setText(item.remark);
				}
				
				holder.titleText.setText(item.title);
				
				holder.skuText.setText(item.sku);
				holder.priceText.setText(item.price.format());
				// The count is shown as the pub_count string followed directly by the number; for
				// example, the prefix and 3 give the prefix immediately followed by "3".
				holder.countText.setText(activity.getString(R.string.pub_count) + item.count);
				// Action 0 maps to firstButton and action 1 to secondButton. A missing or null
				// action hides its button, and a null list hides both.
				if (item.actions != null) {
					if (item.actions.size() > 0 && item.actions.get(0) != null) {
						holder.firstButton.setVisibility(View.VISIBLE);
						holder.firstButton.setText(((ActionItem) item.actions.get(0)).title);
						// Action types 244 and 245 get the we_btn_border_2 background with
						// weshop_color_border_2 text; every other type gets the light border
						// background with white text.
						if (((ActionItem) item.actions.get(0)).actionType == 244
								|| ((ActionItem) item.actions.get(0)).actionType == 245) {
							holder.firstButton.setBackgroundResource(R.drawable.we_btn_border_2);
							holder.firstButton.setTextColor(activity.getResources().getColor(
									R.color.weshop_color_border_2));
						} else {
							holder.firstButton.setBackgroundResource(R.drawable.we_btn_border_4_light_bg);
							holder.firstButton.setTextColor(Color.WHITE);
						}
						// A new listener is bound on each call, so the button acts on the item of
						// the current call even when the view is reused.
						holder.firstButton.setOnClickListener(new FirstActionClickListener(this, item));
					} else {
						holder.firstButton.setVisibility(View.GONE);
					}
					if (item.actions.size() > 1 && item.actions.get(1) != null) {
						holder.secondButton.setVisibility(View.VISIBLE);
						holder.secondButton.setText(((ActionItem) item.actions.get(1)).title);
						if (((ActionItem) item.actions.get(1)).actionType == 244
								|| ((ActionItem) item.actions.get(1)).actionType == 245) {
							holder.secondButton.setBackgroundResource(R.drawable.we_btn_border_2);
							holder.secondButton.setTextColor(activity.getResources().getColor(
									R.color.weshop_color_border_2));
						} else {
							holder.secondButton.setBackgroundResource(R.drawable.we_btn_border_4_light_bg);
							holder.secondButton.setTextColor(Color.WHITE);
						}
						holder.secondButton.setOnClickListener(new SecondActionClickListener(this, item));
					} else {
						holder.secondButton.setVisibility(View.GONE);
					}
				} else {
					holder.firstButton.setVisibility(View.GONE);
					holder.secondButton.setVisibility(View.GONE);
				}
				// The whole row also gets its own click listener for the item, separate from the
				// two buttons.
				convertView.setOnClickListener(new OrderItemClickListener(this, item));
			}
			else {
				if (convertView == null || convertView.getTag() == null) {
					summaryHolder = new ShopOrderSummaryHolder(this);
					convertView = inflater.inflate(R.layout.we_shop_order_summary,
							null);
					summaryHolder.amountText = (TextView) convertView.findViewById(R.id.amountTextView);
					summaryHolder.countText = (TextView) convertView.findViewById(R.id.countTextView);
					summaryHolder.numberText = (TextView) convertView.findViewById(R.id.numberTextView);
					summaryHolder.amountLabel = (TextView) convertView.findViewById(R.id.amountLabel);
					summaryHolder.remarkText = (TextView) convertView.findViewById(R.id.remarkTextView);
				} else {
					summaryHolder = (ShopOrderSummaryHolder) convertView.getTag();
				}
				// Summary rows ignore the entry's own fields and show the order-wide summary and
				// remark, so every non-product entry shows the same text.
				summaryHolder.amountText.setText(this.detail.summary.amount);
				summaryHolder.countText.setText(this.detail.summary.count);
				summaryHolder.numberText.setText(this.detail.summary.number);
				summaryHolder.amountLabel.setText(this.detail.remarkInfo.label);
				summaryHolder.remarkText.setText(this.detail.remarkInfo.remark);
			}
		}			
		return convertView;
		
	}
}
