/*
 * Binds ShopItemPair rows to a two-column product grid for WeShopShopHomeView. Each row view is
 * inflated once with a ShopItemHolder as its tag. Every bind sizes the image boxes from the
 * display width, loads each item's first image, sets the title and formatted price, and attaches a
 * ShopGridItemClickListener for that item. setItems only swaps the backing list, so the grid
 * redraws only after notifyDataSetChanged is called.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
    /**
     * This initial empty list is replaced by the constructor argument.
     */
    private ArrayList<ShopItemPair> items = new ArrayList<>();
    /**
     * Supplies the image loader and the context for dp conversion.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    private WeShopShopHomeView homeView;

    public ShopHomeAdapter(WeShopShopHomeView homeView, BaseActivity activity, ArrayList<ShopItemPair> items) {
        this.homeView = homeView;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Replaces only the reference; the list passed in is not copied.
     */
    public final void setItems(ArrayList<ShopItemPair> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ShopItemHolder holder;
        // Each row shows two items side by side; the right one may be missing.
        ShopItem leftItem = this.items.get(position).leftItem;
        ShopItem rightItem = this.items.get(position).rightItem;
        // A row is inflated only when no view is recycled. A recycled view is trusted to carry a
        // ShopItemHolder tag from this adapter.
        if (convertView == null) {
            holder = new ShopItemHolder(this.homeView);
            convertView = this.inflater.inflate(R.layout.shop_home_item, null);
            holder.leftRow = (LinearLayout) convertView.findViewById(R.id.shop_left_row);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.shop_left_image);
            holder.leftTitle = (TextView) convertView.findViewById(R.id.shop_left_title);
            holder.leftPrice = (TextView) convertView.findViewById(R.id.shop_left_price);
            holder.leftImageBox = (RelativeLayout) convertView.findViewById(R.id.shop_left_imagebox);
            holder.rightImageBox = (RelativeLayout) convertView.findViewById(R.id.shop_right_imagebox);
            holder.rightRow = (LinearLayout) convertView.findViewById(R.id.shop_right_row);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.shop_right_image);
            holder.rightTitle = (TextView) convertView.findViewById(R.id.shop_right_title);
            holder.rightPrice = (TextView) convertView.findViewById(R.id.shop_right_price);
            convertView.setTag(holder);
        } else {
            holder = (ShopItemHolder) convertView.getTag();
        }
        if (leftItem == null) {
            return null;
        }
        RelativeLayout.LayoutParams limg = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
        LinearLayout.LayoutParams lBoxImg = (LinearLayout.LayoutParams) holder.leftImageBox.getLayoutParams();
        // Box and image get the height (display width − 30 dp) / 2, using integer division. For
        // example, a width of 1080 px with 30 dp converting to 90 px gives (1080 − 90) / 2 = 495
        // px. The box and the image get the same value.
        limg.height = (WeShopShopHomeView.getDisplayWidth(this.homeView) - ImageUtils.dpToPxF(this.activity, 30.0f)) / 2;
        lBoxImg.height = (WeShopShopHomeView.getDisplayWidth(this.homeView) - ImageUtils.dpToPxF(this.activity, 30.0f)) / 2;
        // The params objects were changed in place; setting them back makes the views lay out
        // again with the new height.
        holder.leftImageBox.setLayoutParams(lBoxImg);
        holder.leftImage.setLayoutParams(limg);
        // The image is requested at (width − 15 dp) / 2, which is larger than the box height, and
        // that size is passed as both target width and height. With 15 dp as 45 px, 1080 px gives
        // 1035 / 2 = 517 px. Only the item's first image is used.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String) leftItem.images.get(0), (WeShopShopHomeView.getDisplayWidth(this.homeView) - ImageUtils.dpToPxF(this.activity, 15.0f)) / 2), holder.leftImage, (WeShopShopHomeView.getDisplayWidth(this.homeView) - ImageUtils.dpToPxF(this.activity, 15.0f)) / 2, (WeShopShopHomeView.getDisplayWidth(this.homeView) - ImageUtils.dpToPxF(this.activity, 15.0f)) / 2, null, 0);
        holder.leftTitle.setText(leftItem.title);
        holder.leftPrice.setText(leftItem.price.format());
        // The listener is rebuilt on every bind so a recycled row opens the item now shown, not
        // the earlier one.
        holder.leftRow.setOnClickListener(new ShopGridItemClickListener(this, leftItem));
        // INVISIBLE rather than GONE keeps the right cell's space in the layout. VISIBLE
        // restores it on recycled rows.
        if (rightItem == null) {
            holder.rightRow.setVisibility(View.INVISIBLE);
        } else {
            // The right cell uses the same sizes as the left, so both columns line up.
            holder.rightRow.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams rimg = (RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();
            LinearLayout.LayoutParams rBoxImg = (LinearLayout.LayoutParams) holder.rightImageBox.getLayoutParams();
            rimg.height = (WeShopShopHomeView.getDisplayWidth(this.homeView) - ImageUtils.dpToPxF(this.activity, 30.0f)) / 2;
            rBoxImg.height = (WeShopShopHomeView.getDisplayWidth(this.homeView) - ImageUtils.dpToPxF(this.activity, 30.0f)) / 2;
            holder.rightImageBox.setLayoutParams(rBoxImg);
            holder.rightImage.setLayoutParams(rimg);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String) rightItem.images.get(0), (WeShopShopHomeView.getDisplayWidth(this.homeView) - ImageUtils.dpToPxF(this.activity, 15.0f)) / 2), holder.rightImage, (WeShopShopHomeView.getDisplayWidth(this.homeView) - ImageUtils.dpToPxF(this.activity, 15.0f)) / 2, (WeShopShopHomeView.getDisplayWidth(this.homeView) - ImageUtils.dpToPxF(this.activity, 15.0f)) / 2, null, 0);
            holder.rightTitle.setText(rightItem.title);
            holder.rightPrice.setText(rightItem.price.format());
            holder.rightRow.setOnClickListener(new ShopGridItemClickListener(this, rightItem));
        }
            return convertView;
    }
}
