/*
 * Starts the share screen from the detail view's activity when the share button is tapped. It
 * passes the view's action item, the product title and the first product image URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3411624.ShareActivity;
import cn.zhui.client3411624.view.CommodityDetailPageView;

final class ShareLaunchListener implements View.OnClickListener {
	private DetailBindTask bindTask;

	ShareLaunchListener(DetailBindTask task) {
		bindTask = task;
	}

	@Override
	public final void onClick(View v) {
		Intent it = new Intent(CommodityDetailPageView.getActivity(bindTask.view),
				ShareActivity.class);
		it.putExtra("ActionItem", CommodityDetailPageView.getActionItem(bindTask.view));
		it.putExtra("Title", bindTask.data.product.title);
		// When the URL array is empty, an empty string is sent instead of indexing past the end.
		it.putExtra("ImageURL", (bindTask.data.product.imageUrls.length > 0) ? bindTask.data.product.imageUrls[0] : "");
		CommodityDetailPageView.getActivity(bindTask.view).startActivity(it);
	}
}
