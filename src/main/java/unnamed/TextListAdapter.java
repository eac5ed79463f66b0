/*
 * Adapter for the text menu of ActionItems. It colours the entry at the view's selected index
 * differently and picks an arrow icon by iconType. Each text tap goes to a TextClickListener that
 * selects that action and reloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible for TextClickListener, which needs the grid view.
	 */
	final CListGridImgTxtView view;

	public TextListAdapter(CListGridImgTxtView view, ArrayList menuItems) {
		this.view = view;
		items = menuItems;
		inflater = (LayoutInflater) CListGridImgTxtView.getHostActivity(view)
				.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem menuItem = (ActionItem) items.get(position);
		// A null entry returns the recycled view unchanged, which may itself be null.
		if (menuItem != null) {
			TextListHolder holder;
			// Any recycled view with a tag is treated as holding a TextListHolder.
			if (convertView == null || convertView.getTag() == null) {
				holder = new TextListHolder(this);
				convertView = inflater.inflate(R.layout.gallery_text_item, null);
				holder.textView = (TextView) convertView
						.findViewById(R.id.txt_content);
				holder.iconView = (ImageView) convertView
						.findViewById(R.id.imDot);
				convertView.setTag(holder);
			} else {
				holder = (TextListHolder) convertView.getTag();
			}
			if (CListGridImgTxtView.getSelectedIndex(view) == position) {
				holder.textView.setTextColor(view.getResources().getColor(
						R.color.gallery_text_select));
			} else {
				holder.textView.setTextColor(view.getResources().getColor(
						R.color.gallery_text_unselect));
			}
			// Only iconType values 10 and 11 set an icon. For other values, a recycled row keeps
			// the icon it last showed.
			if (menuItem.iconType == 10) {
				holder.iconView.setImageResource(R.drawable.arrow_gray);
			} else if (menuItem.iconType == 11) {
				holder.iconView.setImageResource(R.drawable.arrow_read);
			}
			holder.textView.setText(menuItem.title);
			// Only the text view is clickable through this listener, and a new listener is set on
			// each bind.
			holder.textView.setOnClickListener(new TextClickListener(this, menuItem));
		}
		return convertView;
	}
}
