/*
 * Leaves the album screen with the chosen photos. On click it puts the view's selection list in
 * the intent under SelectedPics, sets result code 50000 and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.view.WeShopAlbumView;

public final class AlbumConfirmListener implements View.OnClickListener {

    private WeShopAlbumView view;

    public AlbumConfirmListener(WeShopAlbumView view) {

        this.view = view;
    }

    @Override
    public final void onClick(android.view.View v) {

        Intent intent = new Intent();

        intent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(this.view));

        WeShopAlbumView.getActivity(this.view).setResult(50000, intent);
        WeShopAlbumView.getActivity(this.view).finish();
    }
}
