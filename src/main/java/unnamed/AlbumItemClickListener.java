/*
 * Opens one album from the cover list. On click it empties the activity's content layout and adds
 * a WeShopAlbumView that fills the parent. That view is initialised with the AlbumItem at the
 * stored position and the cover view's selection list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3411624.view.WeShopAlbumCoverView;
import cn.zhui.client3411624.view.WeShopAlbumView;

/**
 * Weshop专辑列表监听器
 */
final class AlbumItemClickListener implements View.OnClickListener {

    private AlbumListAdapter adapter;

    private int position;

    AlbumItemClickListener(AlbumListAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // 清空图片专辑集合视图控件
        this.adapter.activity.contentLayout.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        // 专辑图片视图
        WeShopAlbumView albumView = new WeShopAlbumView(this.adapter.activity);
        albumView.setLayoutParams(params);
        // The position is fixed at bind time and must still be a valid index into the adapter's
        // items when the row is clicked.
        albumView.init(this.adapter.activity, (AlbumItem) this.adapter.items.get(this.position),
                WeShopAlbumCoverView.getSelectedPics(this.adapter.view));

        // 添加图片视图结点内容
        this.adapter.activity.contentLayout.addView(albumView);
    }
}
