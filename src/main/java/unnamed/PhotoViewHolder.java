package unnamed;

import android.widget.ImageView;

/** The views of an album grid cell: the photo and its check mark. */
final class PhotoViewHolder {
	ImageView image, check;

	PhotoViewHolder(AlbumGridAdapter adapter) {
	}
}
