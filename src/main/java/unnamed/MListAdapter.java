/*
 * Adapter that turns a list of ShopItem objects into rows for an MListView. The item list is
 * shared with the caller. When a page arrives, MListUpdateTask replaces the items field and calls
 * notifyDataSetChanged. Each row shows the item's first image, its title and its source, and hides
 * every other field.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.MListView;

import java.util.List;

/**
 * Binds each item, as a ShopItem, to an article list row. Rows are recycled through
 * MListViewHolder.
 */
public final class MListAdapter extends BaseListAdapter {
    final MListView listView;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Package-visible so MListUpdateTask can swap in a new list before notifying the adapter.
     */
    List items;

    public MListAdapter(MListView mListView, BaseActivity baseActivity, ListConfig listConfig, List list) {
        super(baseActivity, listConfig, list);
        this.listView = mListView;
        this.activity = baseActivity;
        this.inflater = LayoutInflater.from(baseActivity);
        this.items = list;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Positions double as ids, so an id does not follow its item when the list changes.
        return i;
    }

    @Override
    protected final View getItemView(int i, View view, ViewGroup viewGroup) {
        MListViewHolder holder;
        ShopItem shopItem = (ShopItem) this.items.get(i);
        // A new row is inflated and its views are looked up once. A recycled row gets its views
        // back from the holder stored in its tag.
        if (view == null) {
            holder = new MListViewHolder(this.listView);
            view = this.inflater.inflate(R.layout.articlelistitem, null);
            holder.iconView = (ImageView) view.findViewById(R.id.icon);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.timeView = (TextView) view.findViewById(R.id.time);
            holder.sourceView = (TextView) view.findViewById(R.id.source);
            holder.countView = (TextView) view.findViewById(R.id.count);
            holder.badgeView = (ImageView) view.findViewById(R.id.badge);
            holder.extraView = (TextView) view.findViewById(R.id.votecontent);
            view.setTag(holder);
        } else {
            holder = (MListViewHolder) view.getTag();
        }
        // Each item must have at least one image entry. An empty first entry hides the icon.
        if (!((String) shopItem.images.get(0)).equals("")) {
            holder.iconView.setVisibility(View.VISIBLE);
            // The icon is requested at 95 dp in both width and height, converted to pixels for the
            // current display.
            int dpToPxF = ImageUtils.dpToPxF(this.activity, 95.0f);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String) shopItem.images.get(0), dpToPxF, dpToPxF), holder.iconView, this.activity.defaultImage, dpToPxF, dpToPxF, null, 0);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        if (!shopItem.title.equals("")) {
            holder.titleView.setVisibility(View.VISIBLE);
            // The title may hold HTML markup, which Html.fromHtml renders.
            holder.titleView.setText(Html.fromHtml(shopItem.title));
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        if (shopItem.source != null) {
            holder.sourceView.setVisibility(View.VISIBLE);
            holder.sourceView.setText(shopItem.source.getText());
        } else {
            holder.sourceView.setVisibility(View.GONE);
        }
        // The layout's time, count, badge and vote fields are hidden on every bind, whatever the
        // row showed before.
        holder.timeView.setVisibility(View.GONE);
        holder.countView.setVisibility(View.GONE);
        holder.badgeView.setVisibility(View.GONE);
        holder.extraView.setVisibility(View.GONE);
        // A new listener is set on each bind, so a recycled row launches the item it now shows,
        // not the one it showed before.
        view.setOnClickListener(new MListItemClickListener(this, shopItem));
        return view;
    }
}
