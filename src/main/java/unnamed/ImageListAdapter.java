/*
 * List adapter over raw ActionItem entries for the image viewer's menu; each row shows an icon and
 * a label. getView reuses a row's ItemViewHolder when the recycled view carries one and inflates a
 * fresh row otherwise. It then binds by action type: 100 gives the home entry with
 * HomeClickListener, and 105 the service entry with ImageItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.ImageViewerActivity;
import cn.zhui.client3411624.R;

import java.util.ArrayList;

/**
 * Image列表适配器
 */
public final class ImageListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList items;
    final ImageViewerActivity activity;
    /**
     * Package-visible, like activity, so the click listeners can start activities and read the
     * source URL.
     */
    Context context;

    public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        super();

        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position doubles as the id, so an item's id changes when the list above it changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        // Any view without an ItemViewHolder tag is replaced by a freshly inflated row.
        if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof ItemViewHolder)) {
            holder = (ItemViewHolder) convertView.getTag();
        } else {
            holder = new ItemViewHolder(this);
            // The child views are looked up once here and kept in the holder, so recycled rows
            // skip findViewById.
            convertView = inflater.inflate(R.layout.image_menu_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.gridImage);
            holder.label = (TextView) convertView.findViewById(R.id.gridText);
            convertView.setTag(holder);
        }

        ActionItem act = (ActionItem) items.get(position);
        // Other action types leave the row's icon, label and listener as inflated, or as last
        // bound when the row is recycled.
        switch (act.actionType) {
            case 100:
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tx_main_menu_home));
                holder.label.setText(activity.getResources().getString(R.string.tx_menu_home));
                convertView.setOnClickListener(new HomeClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tx_main_menu_service));
                holder.label.setText(activity.getResources().getString(R.string.tx_menu_service));
                convertView.setOnClickListener(new ImageItemClickListener(this));
                break;
        }

        return convertView;
    }
}
