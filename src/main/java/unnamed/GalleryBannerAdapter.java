/*
 * Adapter for the gallery's banner list, starting from the list that
 * CListGalleryView.getBannerItems returns; GalleryUpdateTask later swaps in the grown list and
 * calls notifyDataSetChanged. Items whose template type is 1 use the product_item layout, which
 * shows an image, a title, a price and a struck-through old price. All other items use the
 * gallery_image layout, with an image, a title and a description. Both layouts share the recycle
 * pool, so a convert view is reused only when its tag holds the matching holder class.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryBannerAdapter extends BaseAdapter {
	private CListGalleryView gallery;
	
    /**
     * Package-visible so GalleryUpdateTask can replace it after appending a page.
     */
    ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;
    
    GalleryBannerAdapter(CListGalleryView gallery, BaseActivity base) {
    	this.gallery = gallery;
    	items = CListGalleryView.getBannerItems(gallery);
	activity = base;
	inflater = (LayoutInflater) base.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
	return items.size();
    }

    @Override
    public final Object getItem(int position) {
	return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
	return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
	View result = view;
	ListItem listItem = (ListItem) items.get(position);
        // A null template, type 0 or any type other than 1 all fall through to the banner layout
        // below.
        if (listItem.template != null && listItem.template.type != 0) {
            switch (listItem.template.type) {
                case 1:
                	ProductViewHolder holder = null;
                    // A recycled view may carry a BannerViewHolder from the other layout, so the
                    // tag type is checked before reuse.
                    if (view == null || view.getTag() == null || !(view.getTag() instanceof ProductViewHolder)) {
                        holder = new ProductViewHolder(this, (byte) 0);
                        view = inflater.inflate(R.layout.product_item, null);
                        holder.image = (ImageView) view.findViewById(R.id.banner_image);
                        holder.title = (TextView) view.findViewById(R.id.product_title);
                        holder.price = (TextView) view.findViewById(R.id.product_price);
                        holder.oldPrice = (TextView) view.findViewById(R.id.product_oldprice);
                        // Title width is three fifths of the screen, so 720 pixels gives 432.
                        holder.title.getLayoutParams().width = activity.screenWidth*3/5;
                        view.setTag(holder);
                    } else {
                        holder = (ProductViewHolder) view.getTag();
                    }

                    // Detail strings are compared with equals, so image, title, price and
                    // originalPrice must not be null; an empty string hides the matching view. The
                    // image is a square whose side is the gallery's image width.
                    if (!listItem.template.detail.image.equals("")) {
                        holder.image.setVisibility(View.VISIBLE);
                        holder.image.getLayoutParams().width = CListGalleryView.getImageWidth(gallery) ;
                        holder.image.getLayoutParams().height = CListGalleryView.getImageWidth(gallery);
                        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, listItem.template.detail.image, CListGalleryView.getImageWidth(gallery), 0),
                        		holder.image,activity.defaultImage, CListGalleryView.getImageWidth(gallery), 0, null, 0);
                    } else {
                        holder.image.setVisibility(View.GONE);
                    }

                    if (!listItem.template.detail.title.equals("")) {
                        holder.title.setVisibility(View.VISIBLE);
                        holder.title.setText(Html.fromHtml(listItem.template.detail.title));

                    } else {
                        holder.title.setVisibility(View.GONE);
                    }

                    if (!listItem.template.detail.price.equals("")) {
                        holder.price.setVisibility(View.VISIBLE);
                        // The currency resource selects the format. "0" puts the money prefix
                        // before the raw price, and "2" appends 円 after the thousands-formatted
                        // price. Any other value puts the money prefix before the formatted price.
                        if(activity.getString(R.string.currency).equals("0")){
                            holder.price.setText(activity.getString(R.string.money) + listItem.template.detail.price);
                        }else if(activity.getString(R.string.currency).equals("2")){
                            String temp = ImageUtils.formatThousands(listItem.template.detail.price);
                            holder.price.setText(temp + "円");
                        }else{
                            String temp = ImageUtils.formatThousands(listItem.template.detail.price);
                            holder.price.setText(activity.getString(R.string.money) + temp);
                        }
                    } else {
                        holder.price.setVisibility(View.GONE);
                    }

                    // An original price of "0" or empty hides the old price. Otherwise it gets the
                    // money prefix, unformatted, and a strike-through paint flag.
                    if (listItem.template.detail.originalPrice.equals("0") || listItem.template.detail.originalPrice.equals("")) {
                        holder.oldPrice.setVisibility(View.GONE);
                    } else {
                        holder.oldPrice.setVisibility(View.VISIBLE);
                        holder.oldPrice.setText(activity.getString(R.string.money) + listItem.template.detail.originalPrice);
                        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    result = view;
                    
                    return result;
            }
        }
        BannerViewHolder holder = null;
        ApiClient.logInfo("大图轮播列表 view new");
        // Same tag check as the product branch; the minimum image size is set only when a new view
        // is inflated.
        if (result == null || result.getTag() == null || !(result.getTag() instanceof BannerViewHolder)) {
            holder = new BannerViewHolder(this, (byte) 0);
            result = inflater.inflate(R.layout.gallery_image, null);
            holder.image = (ImageView) result.findViewById(R.id.banner_image);
            holder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.gallery));
            holder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.gallery));
            holder.title = (TextView) result.findViewById(R.id.txTitle);
            holder.description = (TextView) result.findViewById(R.id.txDesc);
            result.setTag(holder);
        } else {
            holder = (BannerViewHolder) result.getTag();
        }
        // The banner image is requested at the gallery's image width and height, unlike the square
        // product image.
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, listItem.imageUrl, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery)),
        		holder.image,activity.defaultImage, CListGalleryView.getImageWidth(this.gallery), CListGalleryView.getImageHeight(this.gallery), null, 0);

        // title and description are HTML strings hidden when empty; visibility is set on every
        // call because a recycled view may have hidden them.
        if (listItem.title.equals("")) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(Html.fromHtml(listItem.title));
        }

        if (listItem.description.equals("")) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(Html.fromHtml(listItem.description));
        }
        return result;
    }
}
