/*
 * Removes one selected picture when its grid cell is clicked. A type 1 photo is first unchecked in
 * the current album. The count text and both adapters are refreshed afterwards.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopAlbumView;

final class PhotoRemoveListener implements View.OnClickListener {

	private PhotoGridAdapter adapter;
	private int position;

	@Override
	public final void onClick(View view) {
		if (((AlbumPhoto) WeShopAlbumView.getSelectedPics(adapter.albumView).get(position)).type == 1) {

			// Unselect the photo in the picker as well
			for (int i = 0; i < WeShopAlbumView.getCurrentAlbum(adapter.albumView).photoIds.size(); i++) {
				// Album ids are turned into strings and compared with the photo's imageId, and
				// every match is unchecked.
				if ((WeShopAlbumView.getCurrentAlbum(adapter.albumView).photoIds.get(i) + "")
						.equals(((AlbumPhoto) WeShopAlbumView.getSelectedPics(adapter.albumView).get(position)).imageId)) {
					WeShopAlbumView.getCurrentAlbum(adapter.albumView).checked.set(i, false);
				}
			}
			WeShopAlbumView.getPickerAdapter(adapter.albumView).notifyDataSetChanged();
		}
		WeShopAlbumView.getSelectedPics(adapter.albumView).remove(position);
		WeShopAlbumView.updateSelectedCount(adapter.albumView, this.adapter.getCount());
		// The count is read after removal; for example, 5 entries before give 4 entries and a
		// count of 3, shown as 3/9.
		WeShopAlbumView.getCountView(adapter.albumView).setText(this.adapter.getCount() + "/9");
		WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
	}

	PhotoRemoveListener(PhotoGridAdapter gridadapter, int position) {
		this.adapter = gridadapter;
		this.position = position;
	}
}
