package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopAlbumView;

/**
 * Removes the photo at a fixed position and keeps the picker selection and the counters in step.
 */
final class PhotoRemoveListener implements View.OnClickListener {

	private PhotoGridAdapter adapter;
	private int position;

	@Override
	public final void onClick(View view) {
		// For type 1 photos, every picker id whose string form equals the photo path is
		// unselected, then the picker grid is refreshed.
		if (((AlbumPhoto) WeShopAlbumView.getPhotos(adapter.albumView).get(position)).type == 1) {

			// Unselect the photo in the picker as well
			for (int i = 0; i < WeShopAlbumView.getPhotoPicker(adapter.albumView).ids.size(); i++) {
				if ((WeShopAlbumView.getPhotoPicker(adapter.albumView).ids.get(i) + "")
						.equals(((AlbumPhoto) WeShopAlbumView.getPhotos(adapter.albumView).get(position)).path)) {
					WeShopAlbumView.getPhotoPicker(adapter.albumView).selected.set(i, false);
				}
			}
			WeShopAlbumView.getPickerAdapter(adapter.albumView).notifyDataSetChanged();
		}
		WeShopAlbumView.getPhotos(adapter.albumView).remove(position);
		// This runs after the removal, so the count reflects the shortened list.
		WeShopAlbumView.setPhotoCount(adapter.albumView, this.adapter.getCount());
		WeShopAlbumView.getCountText(adapter.albumView).setText(this.adapter.getCount() + "/9");
		WeShopAlbumView.getPhotoAdapter(adapter.albumView).notifyDataSetChanged();
	}

	PhotoRemoveListener(PhotoGridAdapter gridadapter, int i) {
		this.adapter = gridadapter;
		this.position = i;
	}
}
