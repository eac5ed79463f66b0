/*
 * Handles a tap on one thumbnail by launching action 200009 with the picture's uid as hpUid, using
 * the detail page's activity reached through the adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.view.WeShopDetailPageView;

final class ImageGridClickListener implements View.OnClickListener {
	ImageGridClickListener(ImageGridAdapter adapter,PicData item) {
		this.adapter = adapter;
		this.item = item;
	}

	private PicData item;

	private ImageGridAdapter adapter;

	@Override
	public void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		// The parameter starts with '&' as an extra query pair; a uid of 42 gives &hpUid=42.
		actionItem.actionParam = "&hpUid=" + this.item.uid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.detailView), actionItem, null);
	}

}
