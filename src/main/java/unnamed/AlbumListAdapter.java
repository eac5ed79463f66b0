/*
 * Binds the album cover list from a list of AlbumItem objects. Each row shows a cover image and
 * the album name with its photo count. A click opens the album through AlbumItemClickListener,
 * which reads this adapter's items, activity and cover view. The activity supplies the inflater
 * context and the image loader.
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
import cn.zhui.client3411624.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumListAdapter extends BaseAdapter {

    final WeShopAlbumCoverView view;

    /**
     * Public because AlbumItemClickListener reads it to find the clicked album.
     */
    public List items;

    public BaseActivity activity;

    public AlbumListAdapter(WeShopAlbumCoverView view, List items, BaseActivity activity) {

        super();
        this.view = view;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final int getCount() {

        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {

        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {

        return i;
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {

        // 获取照片专辑数据
        AlbumItem item = (AlbumItem) this.items.get(i);

        // 视图对象控制器
        AlbumViewHolder holder = null;

        // A row without a holder tag is inflated again rather than reused.
        if (view == null || view.getTag() == null) {

            holder = new AlbumViewHolder(this.view);
            view = LayoutInflater.from(this.activity).inflate(R.layout.album_cover_item, null);

            // 绑定控件对象
            holder.image = (ImageView) view.findViewById(R.id.album_cover_item_iv);
            holder.title = (TextView) view.findViewById(R.id.album_cover_item_tv);

            // 绑定控制器
            view.setTag(holder);

        } else {

            // 还原控制器
            holder = (AlbumViewHolder) view.getTag();
        }

        // 图片赋值规则
        // 若当前相册数据项包含两条以上，则显示第二张图片（第一项是拍照）
        // 否则显示默认图片
        List images = item.photoIds;

        // Entry 0 is not counted. An album whose photoIds has 4 entries uses entry 1 as its cover
        // and is titled name(3). A null entry 1 also gives the camera icon.
        if (images.size() > 1 && images.get(1) != null) {

            this.activity.imageLoader.loadImage(this.activity, "" + images.get(1), holder.image, null, 0, 0, null, 5);
        }

        // 显示默认图像
        else {

            holder.image.setImageResource(R.drawable.camera_icon);
        }

        // 设置标题信息
        holder.title.setText(item.name + "(" + (images.size() - 1) + ")");

        // 添加图片点击监听
        view.setOnClickListener(new AlbumItemClickListener(this, i));

        return view;
    }
}
