/*
 * Leaves the album screen without a selection. On click it sets result code 50000 with an intent
 * that has no extras, then finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.view.WeShopAlbumView;

public final class AlbumCancelListener implements View.OnClickListener {

    private WeShopAlbumView view;

    public AlbumCancelListener(WeShopAlbumView view) {

        this.view = view;
    }

    @Override
    public final void onClick(android.view.View v) {

        Intent intent = new Intent();
        WeShopAlbumView.getActivity(this.view).setResult(50000, intent);
        WeShopAlbumView.getActivity(this.view).finish();
    }
}
