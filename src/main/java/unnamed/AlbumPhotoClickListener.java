/*
 * Toggles one grid photo in or out of the view's selection list, with the check mark's visibility
 * deciding the direction. A visible mark is hidden, its checked flag cleared and the matching
 * AlbumPhoto removed by image ID. Otherwise a new AlbumPhoto is added at the front and its mark
 * shown, unless the list already has 10 entries, in which case the limit label shakes instead.
 * Every click ends by rewriting the count label and the selected count.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopAlbumView;

/**
 * 给每个图片添加监听
 */
final class AlbumPhotoClickListener implements View.OnClickListener {

    private AlbumGridAdapter adapter;

    private PhotoViewHolder holder;

    /**
     * Position and photo ID are captured when the cell is bound, and position indexes the current
     * album's checked list.
     */
    private int position;

    private int photoID;

    AlbumPhotoClickListener(AlbumGridAdapter adapter, PhotoViewHolder holder, int position, int photoID) {

        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.photoID = photoID;
    }

    @Override
    public final void onClick(final android.view.View view) {

        // 该选项已选择
        if (this.holder.check.getVisibility() != View.GONE && this.holder.check.getVisibility() != View.INVISIBLE) {

            // 隐藏该图片并设置为未选择
            this.holder.check.setVisibility(View.GONE);
            WeShopAlbumView.getCurrentAlbum(this.adapter.view).checked.set(this.position, false);

            // 找到当前选中的图片并删除
            for (int m = 0; m < WeShopAlbumView.getSelectedPics(this.adapter.view).size() - 1; m++)
            {Boolean same = ((AlbumPhoto) WeShopAlbumView.getSelectedPics(this.adapter.view).get(m)).imageId.equals("" + this.photoID);
                // Only the first entry whose imageId equals the ID as a string is removed. The
                // loop stops one short of the list's end, so the last entry is never compared.
                if (same) {
                    // 删除上传列表中相应的记录
                    WeShopAlbumView.getSelectedPics(this.adapter.view).remove(m);
                    break;
                }
            }

            WeShopAlbumView.getSelectedAdapter(this.adapter.view).notifyDataSetChanged();
        }

        // 已达到可选数量上限
        else if (WeShopAlbumView.getSelectedPics(this.adapter.view).size() >= 10) {

            // The counted total is the list size minus one, so 10 entries read 9/9 and block
            // further picks.
            WeShopAlbumView.getLimitView(this.adapter.view).startAnimation(
                    WeShopAlbumView.getShakeAnimation(this.adapter.view));
        }

        // 该选项未选择
        else {

            // 该图片可选
            this.holder.check.setVisibility(View.VISIBLE);
            this.holder.check.startAnimation(WeShopAlbumView.getCheckAnimation(this.adapter.view));
            WeShopAlbumView.getCurrentAlbum(this.adapter.view).checked.set(this.position, true);

            // 构造对象并添加
            AlbumPhoto photo = new AlbumPhoto();
            photo.imageId = "" + this.photoID;
            photo.type = 1;
            photo.progress = 0;
            WeShopAlbumView.getSelectedPics(this.adapter.view).add(0, photo);

            // 刷新GridView
            WeShopAlbumView.getSelectedAdapter(this.adapter.view).notifyDataSetChanged();
        }

        // 给选中文本框中赋值
        WeShopAlbumView.getCountView(this.adapter.view).setText(WeShopAlbumView.getSelectedPics(this.adapter.view).size() -1 + "/9");

        // 更新已选数量
        WeShopAlbumView.updateSelectedCount(this.adapter.view, WeShopAlbumView.getSelectedPics(this.adapter.view).size() - 1);
    }
}
