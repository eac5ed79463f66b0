/*
 * Supplies one square thumbnail per PicData entry for a grid on the detail page, loading each
 * image through the activity's image loader. A tap opens the picture owner's page. Item ids are
 * the positions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3411624.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 图片页adapter
 */
public final class ImageGridAdapter extends BaseAdapter {

	public ImageGridAdapter(WeShopDetailPageView detailView, ArrayList list) {
		super();
		this.detailView = detailView;
		this.list = list;
	}

	final WeShopDetailPageView detailView;

	private ArrayList list;

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Entries are cast to PicData, so the list may hold only PicData or null. A null entry
		// returns convertView unchanged, which can itself be null.
		PicData data = (PicData) list.get(position);
		if (data != null) {
			// A new ImageView is made on every call and convertView is never reused.
			ImageView view = new ImageView(WeShopDetailPageView.getActivity(detailView));
			// Both sides are screenWidth / 8 with integer division, so a 1080-pixel screen gives
			// 135-pixel cells; the loader is asked for the same size.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(detailView).screenWidth / 8,
					WeShopDetailPageView.getActivity(detailView).screenWidth / 8);
			view.setLayoutParams(params);
			WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), data.imageUrl, view, WeShopDetailPageView.getActivity(detailView).screenWidth / 8,
					WeShopDetailPageView.getActivity(detailView).screenWidth / 8, null, 0);
			view.setOnClickListener(new ImageGridClickListener(this, data));
			return view;
		}
		return convertView;
	}

}
