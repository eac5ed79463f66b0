/*
 * Holds one album row's cover image and title views, stored as the row's tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.view.WeShopAlbumCoverView;

/**
 * 专辑列表控制器
 */
public final class AlbumViewHolder {

    ImageView image;

    TextView title;

    AlbumViewHolder(WeShopAlbumCoverView view) {}
}
