/*
 * Fills a list with one row per shop in the cart. Each row shows the shop's logo, name, count and
 * total, plus one plain text line per cart entry. Rows are inflated once, and their child views
 * are cached in a ShopCartViewHolder stored as the row's tag. Recycled rows are filled again from
 * the group at their position.
 */
package unnamed;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopCartView;

/** The cart's shops, one row each: logo, name, count, the lines and the shop's total. */
public final class ShopCartAdapter extends BaseAdapter {
	private WeShopCartView cartView;
	private BaseActivity activity;
	/**
	 * Holds ShopCartResult.Group objects; getCount and getItem read it directly, so it must not be
	 * null.
	 */
	private ArrayList groups;

	public ShopCartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList groups) {
		this.cartView = cartView;
		this.activity = activity;
		this.groups = groups;
	}

	public int getCount() {
		return groups.size();
	}

	public Object getItem(int position) {
		return groups.get(position);
	}

	/**
	 * The position doubles as the id because the groups have no id of their own.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ShopCartViewHolder holder;
		// A new row is inflated and its views looked up only when no recycled row is given; a
		// recycled row gets its holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.shop_cart_item, null);
			holder = new ShopCartViewHolder(cartView);
			holder.shopIcon = (ImageView) convertView.findViewById(R.id.cart_shop_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.cart_shop_name);
			holder.countText = (TextView) convertView.findViewById(R.id.cart_shop_count);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.cart_shop_items);
			holder.totalText = (TextView) convertView.findViewById(R.id.cart_shop_total);
			convertView.setTag(holder);
		} else
			holder = (ShopCartViewHolder) convertView.getTag();
		ShopCartResult.Group group = (ShopCartResult.Group) groups.get(position);
		// The logo path is turned into a full address by ApiClient.getImageUrl before the loader
		// fetches it into the row's icon.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, group.logoUrl, 0), holder.shopIcon, 0, 0, null, 0);
		holder.nameText.setText(group.name);
		// count and total are server strings, so they are set as text as they are and never read
		// as resource ids.
		holder.countText.setText(group.count);
		holder.totalText.setText(group.total);
		// A recycled row still holds the text views of the shop it showed before, so they are
		// cleared before this group's lines are added.
		holder.itemLayout.removeAllViews();
		for (int i = 0; i < group.lines.size(); i++) {
			TextView line = new TextView(activity);
			line.setText((String) group.lines.get(i));
			holder.itemLayout.addView(line);
		}
		return convertView;
	}
}
