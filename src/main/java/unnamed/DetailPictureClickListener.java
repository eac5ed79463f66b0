/*
 * Opens the album screen with the product's full picture list when any gallery item is tapped. The
 * tapped position is not passed, so every item opens the same list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3411624.AlbumActivity;
import cn.zhui.client3411624.view.WeShopDetailPageView;

/**
 * 图片广显示器点击
 */
public final class DetailPictureClickListener implements AdapterView.OnItemClickListener {

	private WeShopDetailPageView detailView;

	public DetailPictureClickListener(WeShopDetailPageView detailView) {
		super();
		this.detailView = detailView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(detailView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The picture list is copied into a String array for the piclist extra, so it must hold
		// only String values.
		intent.putExtra("piclist", (String[]) WeShopDetailPageView.pageData(detailView).product.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(detailView).startActivity(intent);
	}
}
