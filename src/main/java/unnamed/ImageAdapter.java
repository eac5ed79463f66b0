/*
 * Grid adapter for the image-only mode. It reads the view's own images list, which ListRefreshTask
 * appends to and swaps in, and binds each ImageData to a thumbnail whose tap reloads the grid from
 * that image.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.component.MyGridImageView;
import cn.zhui.client3411624.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageAdapter extends BaseAdapter {
	/**
	 * Package-visible so ListRefreshTask can reassign it before calling notifyDataSetChanged.
	 */
	ArrayList images;
	/**
	 * Package-visible for ImageClickListener, which needs the grid view.
	 */
	final CListGridImgTxtView view;
	private BaseActivity activity;

	ImageAdapter(CListGridImgTxtView view, BaseActivity activity) {
		this.view = view;
		images = CListGridImgTxtView.getImages(view);
		this.activity = activity;
	}

	public final int getCount() {
		return images.size();
	}

	public final Object getItem(int position) {
		return images.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// Views are only built when none is recycled. A recycled view is assumed to be a
		// MyGridImageView.
		MyGridImageView thumb = null;
		if (convertView == null) {
			ImageData imageData = (ImageData) images.get(position);
			// A null entry gets no view at all.
			if (imageData == null) {
				return null;
			}
			thumb = new MyGridImageView(activity, true);
			// Each cell is the item width wide and 30 px taller than that, for example 200 by 230.
			thumb
					.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemWidth(view),
							CListGridImgTxtView.getItemWidth(view) + 30));
			thumb.setAdjustViewBounds(false);
			thumb.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			thumb = (MyGridImageView) convertView;
		}
		ImageData image = (ImageData) images.get(position);
		// The image is requested at the item width, with the height argument left at 0.
		activity.imageLoader.loadImage(
				activity,
				ApiClient.getImageUrl(activity, image.imageUrl,
						CListGridImgTxtView.getItemWidth(view)),
				thumb, activity.defaultImage, CListGridImgTxtView.getItemWidth(view), 0, null, 0);
		thumb.setClickable(true);
		// A new listener is attached on every bind, so a recycled cell always points at its
		// current image.
		thumb.setOnClickListener(new ImageClickListener(this, image));
		return thumb;
	}
}
