/*
 * Supplies the detail page's image gallery, one full-width picture for each URL in the given list.
 * A new row is inflated, and its ImageView is sized to screen width by width*739/1000 with
 * center-crop and stored as the tag. Every bind then asks the activity's image loader for that
 * row's URL at the same pixel size, with the default image as the placeholder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopDetailPageView;

import java.util.List;

public final class DetailPictureAdapter extends BaseAdapter {
	/**
	 * Entries are cast to String when a row is bound.
	 */
	private List imageUrls;
	private WeShopDetailPageView detailView;
	private LayoutInflater inflater;
	
	public DetailPictureAdapter(WeShopDetailPageView view, List images) {
		detailView = view;
		imageUrls = images;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
	}
	
	@Override
	public final int getCount() {
		return imageUrls.size();
	}

	@Override
	public final Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.view_weshop_image,null);
			imageView = ((ImageView)convertView.findViewById(R.id.weshop_image));
			// full screen width, height at a 739/1000 ratio
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(detailView).screenWidth; 
			// Integer math truncates here: a 1080 px wide screen gives 1080*739/1000 = 798 px.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(imageView);
		}
		else {
			imageView = (ImageView)convertView.getTag();
		}
		
		// Runs on every bind, because a recycled row must replace the picture it showed before.
		// The request and the decode use the same width and height given to the view above.
		WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(detailView), (String)imageUrls.get(position), WeShopDetailPageView.getActivity(detailView).screenWidth, WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(detailView).defaultImage, WeShopDetailPageView.getActivity(detailView).screenWidth, WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000, null, 0);
		
		return convertView;
	}

}
