/*
 * Binds the photo grid of a WeShopAlbumView. Count, items and photo IDs come from the view's
 * current album, whose photoIds and checked lists are read with the same index. The cell at
 * position 0 shows the camera icon and opens the camera through CameraCaptureListener. Every other
 * cell loads its photo through the activity's image loader, shows a check mark taken from checked,
 * and gets an AlbumPhotoClickListener that toggles the selection.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAlbumView;

public final class AlbumGridAdapter extends BaseAdapter {

    final WeShopAlbumView view;

    public AlbumGridAdapter(WeShopAlbumView view) {

        super();
        this.view = view;
    }

    /**
     * Items are the Integer photo IDs, and getItemId just returns the position.
     */
    @Override
    public final Object getItem(int i) {

        return (Integer) WeShopAlbumView.getCurrentAlbum(this.view).photoIds.get(i);
    }

    @Override
    public final int getCount() {

        return WeShopAlbumView.getCurrentAlbum(this.view).photoIds.size();
    }

    @Override
    public final long getItemId(int i) {

        return i;
    }

    @Override
    public final View getView(final int i, View view, android.view.ViewGroup viewGroup) {

        // 获取图像ID列表
        final int photoID = (Integer) WeShopAlbumView.getCurrentAlbum(this.view).photoIds.get(i);

        PhotoViewHolder holder = null;

        // A recycled view without a holder tag is inflated anew, just like a missing one.
        if (view == null || view.getTag() == null) {

            holder = new PhotoViewHolder(this);
            view = LayoutInflater.from(WeShopAlbumView.getActivity(this.view)).inflate(R.layout.album_grid_item, null);

            // 图片视图
            holder.image = (ImageView) view.findViewById(R.id.album_grid_item_iv);
            // Cells are squares a quarter of the screen width on each side, e.g. a 1080 px screen
            // gives 270 by 270.
            holder.image.getLayoutParams().width = WeShopAlbumView.getActivity(this.view).screenWidth / 4;
            holder.image.getLayoutParams().height = WeShopAlbumView.getActivity(this.view).screenWidth / 4;

            // 视图选择按钮
            holder.check = (ImageView) view.findViewById(R.id.image_check);
            view.setTag(holder);

        } else {

            holder = (PhotoViewHolder) view.getTag();
        }

        // Position 0 is the camera tile and never shows a check mark.
        if (i != 0) {

            // Photos crop to fill the square, while the camera icon below is centred without
            // cropping.
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            WeShopAlbumView.getActivity(this.view).imageLoader.loadImage(WeShopAlbumView.getActivity(this.view), "" + photoID, holder.image,
                    null, 0, 0, null, 5);

            // 添加监听器
            holder.image.setOnClickListener(new AlbumPhotoClickListener(this, holder, i, photoID));

            // A photo ID of 0 never shows a mark, whatever checked holds for it.
            if (photoID != 0) {

                if ((Boolean) WeShopAlbumView.getCurrentAlbum(this.view).checked.get(i)) {

                    holder.check.setVisibility(View.VISIBLE);

                } else {

                    holder.check.setVisibility(View.GONE);
                }
            } else {

                holder.check.setVisibility(View.GONE);
            }

        } else {

            // 拍照图标居中显示
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // 设置照片图像
            holder.image.setImageResource(R.drawable.camera_icon);

            // 设置监听器
            holder.image.setOnClickListener(new CameraCaptureListener(this));

            // a recycled cell may still show a check mark
            holder.check.setVisibility(View.GONE);
        }

        return view;
    }
}
