/*
 * Adapter for the detail page's image gallery. It shows the view's gallery items, each as a
 * thumbnail with a text line, and reuses rows through a holder kept in the row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class DetailImageAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	private ArrayList<ImageItem> items;

	public DetailImageAdapter(CommodityDetailPageView view, BaseActivity activity) {
		this.activity = activity;
		inflater = ((LayoutInflater) activity
				.getSystemService("layout_inflater"));
		// The list is read from the view once, when the adapter is built, so the gallery items
		// must already be set on the view at that point.
		items = CommodityDetailPageView.getGalleryItems(view);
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
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageItem item = this.items.get(position);
		if (item != null) {
			ItemViewHolder holder;
			// A recycled row that carries no holder tag is handled like a missing row and inflated
			// again.
			if ((convertView == null) || (convertView.getTag() == null)) {
				holder = new ItemViewHolder(this, (byte) 0);
				convertView = this.inflater.inflate(R.layout.detail_image_item,
						null);
				holder.image =  ((ImageView) convertView.findViewById(R.id.cpk_image));
				holder.text = ((TextView) convertView
						.findViewById(R.id.cpk_text));
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			// An empty image URL or empty text clears what a recycled row showed. Thumbnails use a
			// square side of dpToPxF(96).
			if (!item.imageUrl.equals("")) {
				int size = ImageUtils.dpToPxF(this.activity, 96.0f);
				this.activity.imageLoader
						.loadImage(activity, ApiClient.getImageUrl(activity,
								item.imageUrl, size, size), holder.image, this.activity.defaultImage,
								size, size, null, 0);
			} else {
				holder.image.setImageDrawable(null);
			}
			if (!item.text.equals("")) {
				holder.text.setText(item.text);
			} else {
				holder.text.setText("");
			}
			// A new listener is attached on every bind, so a recycled row opens the item it now
			// shows rather than the one it showed before.
			convertView.setOnClickListener(new DetailGalleryClickListener(this, item));
		}
		return convertView;
	}
}
