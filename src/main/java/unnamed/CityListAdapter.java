/*
 * Binds a list of AreaItem entries to city rows for WeShopSelectCityView. Rows are reused through
 * a CityItemHolder stored as the view tag. Each bind sets the label, the background for the
 * current level, and new touch and click listeners that capture the row's position. The first
 * level-many items are parent rows: CityItemTouchListener restores the same highlighting after a
 * touch, and CityItemClickListener uses the same position-versus-level rule to decide what a tap
 * does.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    /**
     * Public so the click listener and CitySelectTask can read the tapped item. The constructor
     * replaces this initial empty list with the one passed in.
     */
    public ArrayList<AreaItem> items = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Package-visible so the listeners can reach the screen's level, progress dialog and activity
     * through the adapter.
     */
    final WeShopSelectCityView view;

    public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList<AreaItem> items) {
        this.view = view;
        this.items = items;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CityItemHolder holder;
        AreaItem areaItem = this.items.get(position);
        // A null entry gets no binding, and convertView is returned as passed.
        if (areaItem == null) {
            return convertView;
        }
        // A view is reused only when its tag is a CityItemHolder. Any other view is replaced by a
        // newly inflated row, so the cast below never sees a foreign tag.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityItemHolder)) {
            holder = new CityItemHolder(this, (byte) 0);
            convertView = this.mInflater.inflate(R.layout.city_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.city_label);
            convertView.setTag(holder);
        } else {
            holder = (CityItemHolder) convertView.getTag();
        }
        // Both branches overwrite the label, so a recycled row never shows a previous city's name.
        if (!areaItem.name.equals("")) {
            holder.label.setText(areaItem.name);
        } else {
            holder.label.setText("");
        }
        // Listeners are rebuilt on every bind because a recycled view now stands for a different
        // position.
        convertView.setOnTouchListener(new CityItemTouchListener(this, position));
        // The leading rows stand for the already chosen parent levels and are highlighted.
        switch (WeShopSelectCityView.getLevel(this.view)) {
            case 1:
                if (position == 0) {
                    convertView.setBackgroundResource(R.color.list_bg_parent);
                    break;
                } else {
                    convertView.setBackgroundResource(R.color.list_bg_normal);
                    break;
                }
            case 2:
                if (position == 0) {
                    convertView.setBackgroundResource(R.color.list_bg_parent);
                    break;
                } else if (position == 1) {
                    // Position 1 at level 2 gets the parent colour with its alpha lowered from ff
                    // to 7f. CityItemTouchListener restores the same value after a touch.
                    convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.list_bg_parent).replace("#ff", "#7f")));
                    break;
                } else {
                    convertView.setBackgroundResource(R.color.list_bg_normal);
                    break;
                }
            default:
                convertView.setBackgroundResource(R.color.list_bg_normal);
                break;
        }
        convertView.setOnClickListener(new CityItemClickListener(this, position));
        return convertView;
    }
}
