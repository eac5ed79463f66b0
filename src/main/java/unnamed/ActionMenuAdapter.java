/*
 * Supplies the rows of the sliding menu from a list of ActionItem objects, reusing row views
 * through a MenuItemHolder stored as the view tag. Four action types get a fixed icon, label and
 * click listener. Every other item is matched to a bundled icon by action id, zid and words in its
 * title; failing that, its icon URL is loaded through the menu bar's image loader, and the row
 * opens through ActionMenuItemClickListener. The click listeners read menuBar and activity back
 * from this adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.BaseMenuBar;

import java.util.ArrayList;

public final class ActionMenuAdapter extends BaseAdapter {
	final BaseMenuBar menuBar;
    private LayoutInflater inflater;
    private ArrayList items;
    Activity activity;
    String title;

    public ActionMenuAdapter(BaseMenuBar menubar, Activity activity, ArrayList items, String title) {
    	menuBar = menubar;
        this.activity = activity;
        this.items = items;
        this.title = title;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int index) {
        return (long)index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A null entry gets no binding: the recycled view, which may be null, is returned as it
        // is.
        ActionItem item = (ActionItem)items.get(position);
        if(item == null) {
            return convertView;
        }

        MenuItemHolder holder;
        // A recycled view is reused only if its tag is a MenuItemHolder; otherwise a fresh row is
        // inflated and its holder is attached as the tag.
        if(convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof MenuItemHolder)) {
            holder = (MenuItemHolder)convertView.getTag();
        } else {
            holder = new MenuItemHolder(this);
            // The row is inflated without a parent, so the list view gives it default layout
            // params.
            convertView = this.inflater.inflate(R.layout.tx_main_menu_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.main_menu_item_img_bg);
            holder.label = (TextView)convertView.findViewById(R.id.main_menu_item_txt_title);
            convertView.setTag(holder);
        }
        // Types 100, 101, 102 and 105 are the built-in home, exit, settings and service entries;
        // their labels come from resources, not from the item title.
        switch(item.actionType) {
            case 100:
                holder.icon.setBackgroundResource(R.drawable.tx_main_menu_home);
                holder.label.setText(menuBar.getResources().getString(R.string.tx_menu_home));
                convertView.setOnClickListener(new ActionMenuHomeClickListener(this));
                break;
            case 101:
                holder.icon.setBackgroundResource(R.drawable.tx_main_menu_exit);
                holder.label.setText(menuBar.getResources().getString(R.string.tx_menu_exit));
                convertView.setOnClickListener(new ActionMenuExitClickListener(this));
                break;
            case 102:
                holder.icon.setBackgroundResource(R.drawable.tx_main_menu_setting);
                holder.label.setText(menuBar.getResources().getString(R.string.tx_menu_settings));
                convertView.setOnClickListener(new ActionMenuCallbackClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundResource(R.drawable.tx_main_menu_service);
                holder.label.setText(menuBar.getResources().getString(R.string.tx_menu_service));
                convertView.setOnClickListener(new ActionMenuServiceClickListener(this));
                break;
            default:
                // The icon rules are tried in order and the first match wins, so action id 401
                // takes the login icon whatever its title. Any exception is thrown before an
                // assignment, so imageRes stays 0 and the URL path below is tried.
                int imageRes = 0;
                try {
                    Context context = activity;
                    int zid = item.zid;
                    int actionId = item.actionId;
                    String title = item.title;
                    if(actionId == 401) {
                        imageRes = R.drawable.tx_main_menu_login;
                    } else if(zid == 5 && actionId == 1 && title.indexOf(context.getString(R.string.tx_menu_chat)) != -1) {
                        imageRes = R.drawable.tx_main_menu_chat;
                    } else if(actionId == 500 && title.indexOf(context.getString(R.string.tx_menu_user)) != -1) {
                        imageRes = R.drawable.tx_main_menu_user;
                    } else if(actionId == 500 && title.indexOf(context.getString(R.string.tx_menu_task)) != -1) {
                        imageRes = R.drawable.tx_main_menu_task;
                    } else if(actionId == 800) {
                        imageRes = R.drawable.tx_main_menu_info;
                    } else if(actionId == 500 && title.indexOf(context.getString(R.string.tx_menu_myinfo)) != -1) {
                        imageRes = R.drawable.tx_main_menu_myinfo;
                    } else if(actionId == 500 && title.indexOf(context.getString(R.string.tx_menu_myactivity)) != -1) {
                        imageRes = R.drawable.tx_main_menu_myactivity;
                    } else if(actionId == 500 && title.indexOf(context.getString(R.string.tx_menu_list)) != -1) {
                        imageRes = R.drawable.tx_main_menu_list;
                    } else if(title.indexOf(context.getString(R.string.tx_menu_friend)) != -1 || title.indexOf(context.getString(R.string.tx_menu_friends)) != -1) {
                        imageRes = R.drawable.tx_main_menu_friends;
                    } else if(title.indexOf(context.getString(R.string.tx_menu_location)) != -1) {
                        imageRes = R.drawable.tx_main_menu_location;
                    } else if(title.indexOf(context.getString(R.string.tx_menu_discuss)) != -1) {
                        imageRes = R.drawable.tx_main_menu_discuss;
                    } else if(title.indexOf(context.getString(R.string.tx_menu_message)) != -1) {
                        imageRes = R.drawable.tx_main_menu_message;
                    } else if(actionId == 500) {
                        imageRes = R.drawable.tx_main_menu_main;
                    } else {
                        imageRes = 0;
                    }
                } catch(Exception exception) {
                }
                if(imageRes != 0) {
                    holder.icon.setBackgroundResource(imageRes);
                } else if(!item.iconUrl.equals("")) {
                    item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                    BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
                } else {
                    // No icon at all: a recycled row drops the one it showed.
                    holder.icon.setBackgroundResource(0);
                    holder.icon.setImageDrawable(null);
                }
                // An empty title clears the label explicitly, so a recycled row does not keep the
                // previous item's text.
                if(!item.title.equals(""))
                    holder.label.setText(item.title);
                else
                    holder.label.setText("");
                // A new listener is set on every bind because the row may be recycled for a
                // different item.
                convertView.setOnClickListener(new ActionMenuItemClickListener(this, item));
                break;
        }
        return convertView;
    }
}
