/*
 * Builds list rows for two kinds of entries. An ImageData entry becomes a bare ImageView. Any
 * other entry is cast to ListItem and inflated from gallery_image. Both kinds size their pictures
 * from the activity's screen width.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListFullView;

import java.util.ArrayList;

/**
 * Rows of CListFullView, as wide as the screen: an entry shows its picture over its title and
 * description, a picture alone fills its row. The update task repoints items as pages arrive.
 */
public final class FullListAdapter extends BaseAdapter {
	/**
	 * Package-private so that other code in the package can replace the list.
	 */
	ArrayList items;
	private BaseActivity activity;
	private ImageLoader imageLoader;

	FullListAdapter(CListFullView view, BaseActivity activity, ImageLoader imageLoader, ArrayList items) {
		this.activity = activity;
		this.imageLoader = imageLoader;
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is ignored, so every call builds a new row.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Pictures are as wide as the screen and half as tall. A 1080 px width gives 1080x540,
		// which is also the size requested from ApiClient.getImageUrl.
		int width = activity.screenWidth;
		if (items.get(position) instanceof ImageData) {
			ImageView image = new ImageView(activity);
			// AbsListView.LayoutParams, because this ImageView is returned directly as the list
			// row.
			image.setLayoutParams(new AbsListView.LayoutParams(width, width / 2));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((ImageData) items.get(position)).imageUrl, width, width / 2),
					image, activity.defaultImage, width, width / 2, null, 0);
			return image;
		}
		ListItem item = (ListItem) items.get(position);
		View row = LayoutInflater.from(activity).inflate(R.layout.gallery_image, null);
		ImageView image = (ImageView) row.findViewById(R.id.banner_image);
		// An empty imageUrl hides the picture and skips loading, leaving only the title and
		// description.
		image.setVisibility(item.imageUrl.equals("") ? View.GONE : View.VISIBLE);
		image.setLayoutParams(new LinearLayout.LayoutParams(width, width / 2));
		if (!item.imageUrl.equals(""))
			imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, width, width / 2), image,
					activity.defaultImage, width, width / 2, null, 0);
		((TextView) row.findViewById(R.id.txTitle)).setText(Html.fromHtml(item.title));
		((TextView) row.findViewById(R.id.txDesc)).setText(Html.fromHtml(item.description));
		return row;
	}
}
