/*
 * Opens the album screen from the detail view's activity when the main product image is tapped. It
 * passes the full array of stored image URLs under piclist, with isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.AlbumActivity;
import cn.zhui.client3411624.view.CommodityDetailPageView;

final class DetailImageClickListener implements View.OnClickListener {
	private DetailBindTask outer;

	DetailImageClickListener(DetailBindTask task) {
		outer = task;
	}

	@Override
	public final void onClick(View v) {
		Intent it = new Intent(CommodityDetailPageView.getActivity(outer.view), AlbumActivity.class);
		it.putExtra("isExtends", true);
		it.putExtra("piclist", CommodityDetailPageView.getImageUrls(outer.view));
		CommodityDetailPageView.getActivity(outer.view).startActivity(it);
	}
}
