/*
 * Switches the content area from one album's photo grid back to the list of album covers. On click
 * it empties the activity's content layout, adds a new WeShopAlbumCoverView that fills the parent,
 * and resets the title to the album title string.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopAlbumCoverView;
import cn.zhui.client3411624.view.WeShopAlbumView;

/**
 * 返回相册封面列表的监听器
 */
public final class AlbumBackListener implements View.OnClickListener {

    private WeShopAlbumView view;

    public AlbumBackListener(WeShopAlbumView view) {

        this.view = view;
    }

    @Override
    public final void onClick(View view) {

        // 清除Weshop图片专辑容器视图
        WeShopAlbumView.getActivity(this.view).contentLayout.removeAllViews();

        // 设置布局组件参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        // 创建实例化专辑封面视图
        WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(this.view));

        // 设置布局组件参数
        coverView.setLayoutParams(params);
        // The cover view is initialised with this view's selection list, so it starts from the
        // picks made inside the album.
        coverView.init(WeShopAlbumView.getActivity(this.view), WeShopAlbumView.getSelectedPics(this.view));

        // 添加封面视图
        WeShopAlbumView.getActivity(this.view).contentLayout.addView(coverView);

        // 改变标题文字
        WeShopAlbumView.getActivity(this.view).updateTitle(
                WeShopAlbumView.getActivity(this.view).getString(R.string.album_title), null);
    }
}
