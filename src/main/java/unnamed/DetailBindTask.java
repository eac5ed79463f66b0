/*
 * Copies a loaded detail payload into the commodity detail view's widgets. It first stores the
 * payload's actions, image URLs and gallery list on the view. It then fills the text fields,
 * switches each optional section between VISIBLE and GONE, styles the primary and secondary
 * buttons, loads images and attaches click listeners that hold this task. Those listeners read the
 * stored actions back from the view when tapped, so the setters at the top must run before any
 * click can arrive. After binding, and also when data is null, it hands the view's stored response
 * to the activity's showDetail.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CommodityDetailPageView;

public final class DetailBindTask implements Runnable {
	/**
	 * Package-private, so the click listeners built here can read the view, the payload and the
	 * activity through this task.
	 */
	final CommodityDetailPageView view;
	final DetailPayload data;
	final Activity activity;

	public DetailBindTask(CommodityDetailPageView view, DetailPayload data,
			Activity activity) {
		this.view = view;
		this.data = data;
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (data != null) {
			// The actions, image URLs and gallery are stored on the view first because the checks
			// below, such as getPrimaryAction, getImageUrls and getExtraAction, read them back
			// from the view rather than from data.
			CommodityDetailPageView.setPrimaryAction(view, data.product.action);
			CommodityDetailPageView.setExtraAction(view, data.extra.action);
			CommodityDetailPageView.setImageUrls(view, data.product.imageUrls);
			CommodityDetailPageView.setSecondaryAction(view, data.secondary.action);
			CommodityDetailPageView.setBottomAction(view, data.bottom.action);
			CommodityDetailPageView.setGalleryItems(view, data.gallery);
			if (data.product != null) {
				// The main image is shown only when there is at least one URL and the first one is
				// non-empty. Tapping it opens the whole URL list, not just the first image.
				if (CommodityDetailPageView.getImageUrls(view).length > 0 && !CommodityDetailPageView.getImageUrls(view)[0].equals("")) {
					// The image is a square 95% of the screen width, in integer math. A 1080-pixel
					// screen gives 1080 * 95 / 100 = 1026, which is used for the layout width and
					// height and for both getImageUrl and loadImage.
					int size = CommodityDetailPageView.getActivity(view).screenWidth * 95 / 100;
					CommodityDetailPageView.getMainImageView(view)
							.getLayoutParams().width = size;
					CommodityDetailPageView.getMainImageView(view)
							.getLayoutParams().height = size;
					CommodityDetailPageView.getActivity(view).imageLoader
							.loadImage(activity, ApiClient.getImageUrl(activity,
									CommodityDetailPageView.getImageUrls(view)[0], size, size), CommodityDetailPageView.getMainImageView(view),
									CommodityDetailPageView.getActivity(view).defaultImage, size, size, null, 0);
					CommodityDetailPageView.getMainImageView(view).setOnClickListener(
							new DetailImageClickListener(this));
				}
				// Title, subtitle and price are only overwritten when non-empty, so an empty value
				// keeps whatever the layout already showed. The optional fields after them are
				// instead hidden when empty.
				if (!data.product.title.equals("")) {
					CommodityDetailPageView.getTitleView(view).setText(data.product.title);
				}
				if (!data.product.subtitle.equals("")) {
					CommodityDetailPageView.getSubtitleView(view).setText(data.product.subtitle);
				}
				if (!data.product.price.equals("")) {
					CommodityDetailPageView.getPriceView(view).setText(data.product.price);
				}
				if (!data.product.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(view).setText(data.product.originalPrice);
					CommodityDetailPageView.getOriginalPriceView(view).getPaint()
							.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.GONE);
				}
				if (!data.product.promo.equals("")) {
					CommodityDetailPageView.getPromoView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getPromoView(view).setText(data.product.promo);
				} else {
					CommodityDetailPageView.getPromoView(view).setVisibility(View.GONE);
				}
				if (!data.product.stock.equals("")) {
					CommodityDetailPageView.getStockView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getStockView(view).setText(data.product.stock);
				} else {
					CommodityDetailPageView.getStockView(view).setVisibility(View.GONE);
				}
				if (!data.product.brand.equals("")) {
					CommodityDetailPageView.getBrandView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getBrandView(view).setText(data.product.brand);
				} else {
					CommodityDetailPageView.getBrandView(view).setVisibility(View.GONE);
				}
				// The primary button appears only when the payload has a button and the stored
				// primary action is non-null. In any other case, or when button.visible is false,
				// it is GONE.
				if ((data.product.button != null) && (CommodityDetailPageView.getPrimaryAction(view) != null)) {
					if (data.product.button.visible) {
						CommodityDetailPageView.getPrimaryButton(view).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getPrimaryButton(view).setClickable(true);
						CommodityDetailPageView.getPrimaryText(view).setText(data.product.button.text);
						// A disabled button stays visible and clickable but gets the style-0
						// background and no listener. An enabled one gets the background for style
						// 0, 1 or 2. Any other style value keeps the current background but still
						// gets the listener.
						if (!data.product.button.disabled) {
							switch (data.product.button.style) {
							case 0:
								CommodityDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.detail_btn_style0);
								break;
							case 1:
								CommodityDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.detail_btn_style1);
								break;
							case 2:
								CommodityDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.detail_btn_style2);
							}
							CommodityDetailPageView.getPrimaryButton(view).setOnClickListener(
									new ActionClickListener(this));
						} else {
							CommodityDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.detail_btn_style0);
						}
					} else {
						CommodityDetailPageView.getPrimaryButton(view).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageView.getPrimaryButton(view).setVisibility(View.GONE);
				}
				// The extra section is hidden when its title is empty. Otherwise subtitle and
				// detail are each set only when non-empty, and the section becomes tappable only
				// when an extra action was stored.
				if (data.extra.title.equals("")) {
					CommodityDetailPageView.getExtraLayout(view).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getExtraLayout(view).setVisibility(View.VISIBLE);
					if (!data.extra.title.equals("")) {
						CommodityDetailPageView.getExtraTitle(view).setText(data.extra.title);
					}
					if (!data.extra.subtitle.equals("")) {
						CommodityDetailPageView.getExtraSubtitle(view).setText(
								data.extra.subtitle);
					}
					if (!data.extra.detail.equals("")) {
						CommodityDetailPageView.getExtraDetail(view).setText(data.extra.detail);
					}
					if (CommodityDetailPageView.getExtraAction(view) != null) {
						CommodityDetailPageView.getExtraLayout(view).setOnClickListener(
								new ExtraLinkClickListener(this));
					}
				}
				// The same visibility, style and listener rules as the primary button, applied to
				// the secondary button and its stored action.
				if ((data.secondary.button != null) && (CommodityDetailPageView.getSecondaryAction(view) != null)) {
					if (data.secondary.button.visible) {
						CommodityDetailPageView.getSecondaryButton(view).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getSecondaryButton(view).setClickable(true);
						CommodityDetailPageView.getSecondaryText(view).setText(
								data.secondary.button.text);
						if (!data.secondary.button.disabled) {
							switch (data.secondary.button.style) {
							case 0:
								CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.detail_btn_style0);
								break;
							case 1:
								CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.detail_btn_style1);
								break;
							case 2:
								CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.detail_btn_style2);
							}
							CommodityDetailPageView.getSecondaryButton(view).setOnClickListener(
									new SecondaryActionClickListener(this));
						} else {
							CommodityDetailPageView.getSecondaryButton(view).setBackgroundResource(R.drawable.detail_btn_style0);
						}
					} else {
						CommodityDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageView.getSecondaryButton(view)
							.setVisibility(View.GONE);
				}
				// The bottom section is hidden when its text is empty. When shown, a non-empty
				// imageUrl loads into the bottom image view at a square size computed by dpToPxF
				// from that view's current width.
				if (data.bottom.text.equals("")) {
					CommodityDetailPageView.getBottomLayout(view).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getBottomLayout(view)
							.setVisibility(View.VISIBLE);
					if (!data.bottom.imageUrl.equals("")) {
						int bottomSize = ImageUtils
								.dpToPxF(activity, CommodityDetailPageView.getBottomImageView(view).getWidth());
						CommodityDetailPageView.getActivity(view).imageLoader
								.loadImage(activity, ApiClient.getImageUrl(activity,
										data.bottom.imageUrl, bottomSize, bottomSize), CommodityDetailPageView.getBottomImageView(view),
										CommodityDetailPageView.getActivity(view).defaultImage, bottomSize, bottomSize, null, 0);
					}
					if (!data.bottom.text.equals("")) {
						CommodityDetailPageView.getBottomText(view).setText(data.bottom.text);
					}
					if (!data.bottom.icon.equals("")) {
						// a bundled drawable is used when one matches the icon name, else it is loaded
						int id = ImageUtils.getDrawableId(CommodityDetailPageView.getActivity(view), data.bottom.icon);
						if (id == 0) {
							CommodityDetailPageView.getActivity(view).imageLoader
									.loadImage(activity, data.bottom.icon, CommodityDetailPageView
											.getBottomImage(view), CommodityDetailPageView.getActivity(view).defaultImage, CommodityDetailPageView.getBottomImage(view).getWidth(), CommodityDetailPageView.getBottomImage(view).getHeight(), "png", 1);

						} else
							CommodityDetailPageView.getBottomImage(view).setImageResource(id);
					}
					// The bottom button gets a listener only when a bottom action was stored, so
					// with no action a tap does nothing.
					if (CommodityDetailPageView.getBottomAction(view) != null)
						CommodityDetailPageView.getBottomButton(view)
								.setOnClickListener(
										new ShareIconClickListener(this));
				}
				// The gallery is shown only when the list is non-null and non-empty and its first
				// item has an image URL. Later items are not checked. The adapter reads the list
				// back from the view, so it depends on setGalleryItems above.
				if ((data.gallery == null) || (data.gallery.size() == 0)
						|| (((ImageItem) data.gallery.get(0)).imageUrl.equals(""))) {
					CommodityDetailPageView.getGalleryLayout(view)
							.setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getGalleryLayout(view).setVisibility(View.VISIBLE);
					DetailImageAdapter gallerydata = new DetailImageAdapter(
							view, CommodityDetailPageView.getActivity(view));
					CommodityDetailPageView.getGallery(view).setAdapter(gallerydata);
				}
				// The share button is set up whenever product is non-null, whatever the other
				// sections hold.
				CommodityDetailPageView.getShareButton(view).setImageResource(
						R.drawable.share_icon);
				CommodityDetailPageView.getShareButton(view).setOnClickListener(
						new ShareLaunchListener(this));
			}
		}
		CommodityDetailPageView.getActivity(view).showDetail(CommodityDetailPageView.getResponse(view));
	}
}
