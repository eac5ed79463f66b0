/*
 * Grid adapter over the album view's list of selected pictures. It binds each entry to an item
 * layout whose image view is cached in the view tag, and a click on a cell removes that entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAlbumView;

public final class PhotoGridAdapter extends BaseAdapter {
	final WeShopAlbumView albumView;

	@Override
	public final int getCount() {
		// The count is one less than the list size, so the last entry gets no cell; for example, 4
		// entries give 3 cells at positions 0 to 2.
		return (WeShopAlbumView.getSelectedPics(albumView).size() - 1);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final Object getItem(int position) {
		return WeShopAlbumView.getSelectedPics(albumView).get(position);
	}

	@Override
	public final View getView(final int position, View view, ViewGroup viewgroup) {
		AlbumPhoto albumphoto = (AlbumPhoto) WeShopAlbumView.getSelectedPics(albumView)
				.get(position);
		if (albumphoto != null) {
			ImageView image;
			// A recycled view is reused only if its tag holds the cached image view; otherwise the
			// item layout is inflated and tagged.
			if (view != null && view.getTag() != null) {
				image = (ImageView) view.getTag();
			} else {
				view = LayoutInflater.from(
						WeShopAlbumView.getActivity(albumView)).inflate(
						R.layout.fragment_weshopalbum_item, null);
				image = (ImageView) view.findViewById(R.id.albumphoto);
				view.setTag(image);
			}
			// Only type 1 entries start an image load, with the image id as the source string.
			if (albumphoto.type == 1) {
				WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), "" + albumphoto.imageId, image, null, 0, 0,
								null, 5);
			}
			// A new listener on each bind ties the click to this position.
			view.setOnClickListener(new PhotoRemoveListener(this, position));

		}
		return (view);
	}

	public PhotoGridAdapter(WeShopAlbumView view) {
		albumView = view;
	}
}
