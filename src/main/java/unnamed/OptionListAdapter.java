/*
 * Builds the options menu rows from OptionItem entries. Each row gets a title and an icon resolved
 * by name through ImageUtils.getDrawableId. It also gets a click listener chosen by the item's
 * type and a touch listener that knows the row's position. The type also serves as the row id, and
 * every bind resets the background of the activity's listView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.OptionListActivity;
import cn.zhui.client3411624.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {

	ArrayList items = new ArrayList();
	final OptionListActivity activity;
	private LayoutInflater inflater;

	public OptionListAdapter(OptionListActivity _activity, Context context, ArrayList _items) {
		super();
		activity = _activity;
		items = _items;
		inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Returns the item's type, not its position, so two rows of the same type share an id.
		return ((OptionItem)items.get(position)).type;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final OptionItem item = (OptionItem)items.get(position);
		View view = convertView;
		// A null entry returns the convertView passed in, untouched.
		if(item != null)
		{
			OptionListViewHolder holder;
			// Only one row layout exists here, so any tagged convertView is reused as is.
			if(convertView == null || convertView.getTag() == null)
			{
				holder = new OptionListViewHolder(this);
				convertView = inflater.inflate(R.layout.item_option, null);
				holder.title = (TextView)convertView.findViewById(R.id.item_title);
				holder.icon = (ImageView)convertView.findViewById(R.id.item_icon);
				convertView.setTag(holder);
			} else
			{
				holder = (OptionListViewHolder)convertView.getTag();
			}
			holder.title.setText(item.title);
			if(activity.useNumberedIcons)
			{
				// With numbered icons, position 0 uses icon_menu0 and positions 1 to 5 use the
				// number one higher, so position 1 gets icon_menu2 and position 5 gets icon_menu6.
				// icon_menu1 is never chosen, and a position above 5 keeps the recycled row's
				// icon.
				switch(position)
				{
				case 0:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + position));
					break;

				case 1:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;

				case 2:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;

				case 3:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;

				case 4:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;

				case 5:
					holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
					break;
				}
			} else
			{
				// Otherwise the icon number equals the position, so position 3 uses icon_menu3.
				holder.icon.setImageResource(ImageUtils.getDrawableId(activity, "icon_menu" + position));
			}
			// Types 1 to 7 each map to one action; any other type sets no listener, so a recycled
			// row keeps its previous one.
			switch(item.type)
			{
			case 1:
				convertView.setOnClickListener(new AboutOptionListener(this));
				break;

			case 2:
				convertView.setOnClickListener(new OpenSettingsListener(this));
				break;

			case 3:
				convertView.setOnClickListener(new UpdateCheckClickListener(this));
				break;

			case 4:
				convertView.setOnClickListener(new ClearCacheOptionListener(this));
				break;

			case 5:
				convertView.setOnClickListener(new AccountOptionClickListener(this));
				break;

			case 6:
				convertView.setOnClickListener(new ExitOptionListener(this));
				break;

			case 7:
				convertView.setOnClickListener(new LogoutOptionListener(this));
				break;

			}
			// A new touch listener is attached on each bind so it carries the current position.
			convertView.setOnTouchListener(new OptionTouchListener(this, position));
			activity.listView.setBackgroundResource(R.drawable.list_model_bg);
			view = convertView;
		}
		return view;
	}

}
