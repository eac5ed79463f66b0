/*
 * Fills the merchant card views already stored in the MapCardActivity with the current merchant's
 * data. It starts loading the merchant image at the activity's image size and sets the name,
 * distance, address and phone text. It also makes the call row open the dialer and uses the
 * merchant title as the screen title.
 */
package unnamed;

import cn.zhui.client3411624.MapCardActivity;

/**
 * Fills the map card with the merchant's data
 * 
 */
public final class MapCardRunnable implements Runnable {


	final MapCardActivity activity;
	
	public MapCardRunnable(MapCardActivity activity){
		this.activity = activity;
	}
	@Override
	public final void run() {
		// The same width and height go both into the image URL request and to the loader, together
		// with the activity's defaultImage.
		this.activity.imageLoader.loadImage(
				this.activity,
				ApiClient.getImageUrl(this.activity, activity.getMerchant(this.activity).imageUrl,
						activity.getImageWidth(this.activity), activity.getImageHeight(this.activity)),
				activity.getMerchantImage(this.activity), this.activity.defaultImage,
				activity.getImageWidth(this.activity), activity.getImageHeight(this.activity), null, 0);

		activity.getNameView(activity).setText(activity.getMerchant(activity).title);

		activity.getDistanceView(activity).setText(activity.getMerchant(activity).distance);

		activity.getAddressView(activity).setText(activity.getMerchant(activity).address);

		activity.getPhoneView(activity).setText(activity.getMerchant(activity).phone);

		activity.getCallLayout(activity).setOnClickListener(new DialClickListener(this));

		this.activity.updateTitle(activity.getMerchant(this.activity).title, null);
	}
}
