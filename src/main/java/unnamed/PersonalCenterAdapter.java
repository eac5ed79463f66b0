/*
 * Lays out a flat list of ShopItem entries as rows of two for a list view: row n shows items 2n
 * and 2n+1. Each slot shows the item's title, text and icon. A tap on a slot goes to a click
 * listener given this adapter and that slot's item. A last row with no second item hides that
 * slot.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopPersonalCenterView;

/** The entries of a personal centre, two to a row. */
public final class PersonalCenterAdapter extends BaseAdapter {
	final BaseActivity activity;
	final WeShopPersonalCenterView centerView;
	private ArrayList items;

	public PersonalCenterAdapter(BaseActivity activity, WeShopPersonalCenterView centerView, ArrayList items) {
		this.activity = activity;
		this.centerView = centerView;
		this.items = items;
	}

	public int getCount() {
		// Rounds up, so 5 items give 3 rows, the third holding only item 4; 0 items give 0 rows.
		return (items.size() + 1) / 2;
	}

	public Object getItem(int position) {
		// Returns only the row's first item, not the pair.
		return items.get(position * 2);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PersonalCenterRowHolder holder;
		// A row view is inflated only when none is recycled; its holder rides in the tag so reused
		// rows skip the findViewById lookups.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.personal_center_row, null);
			holder = new PersonalCenterRowHolder(centerView);
			holder.row1 = (LinearLayout) convertView.findViewById(R.id.pc_row1);
			holder.row2 = (LinearLayout) convertView.findViewById(R.id.pc_row2);
			holder.icon1 = (ImageView) convertView.findViewById(R.id.pc_icon1);
			holder.icon2 = (ImageView) convertView.findViewById(R.id.pc_icon2);
			holder.title1 = (TextView) convertView.findViewById(R.id.pc_title1);
			holder.title2 = (TextView) convertView.findViewById(R.id.pc_title2);
			holder.text1 = (TextView) convertView.findViewById(R.id.pc_text1);
			holder.text2 = (TextView) convertView.findViewById(R.id.pc_text2);
			convertView.setTag(holder);
		} else
			holder = (PersonalCenterRowHolder) convertView.getTag();
		ShopItem first = (ShopItem) items.get(position * 2);
		bind(first, holder.icon1, holder.title1, holder.text1);
		holder.row1.setOnClickListener(new PersonalCenterPrimaryClickListener(this, first));
		// The second slot is set VISIBLE again here because a recycled row may have been hidden as
		// a short last row before.
		if (position * 2 + 1 < items.size()) {
			ShopItem second = (ShopItem) items.get(position * 2 + 1);
			holder.row2.setVisibility(View.VISIBLE);
			bind(second, holder.icon2, holder.title2, holder.text2);
			holder.row2.setOnClickListener(new PersonalCenterSecondaryClickListener(this, second));
		} else
			holder.row2.setVisibility(View.INVISIBLE);
		return convertView;
	}

	private void bind(ShopItem item, ImageView icon, TextView title, TextView text) {
		title.setText(item.title);
		text.setText(item.text);
		// The icon URL is built with width and height 0, and the activity's default image stands
		// in while it loads.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.iconUrl, 0, 0), icon,
				activity.defaultImage, 0, 0, null, 0);
	}
}
