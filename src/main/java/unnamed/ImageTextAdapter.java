/*
 * Grid adapter for the image-and-text mode, binding each ListItem from the view's items list.
 * Items whose template type is 1 use an inflated layout showing image, title, tab badge, price,
 * original price and label, each shown or hidden by its template field. Every other item,
 * including other non-zero template types, falls through to a plain MyGridImageTextItem showing
 * image, title and description. Each layout keeps its own holder class in the view tag, and a
 * recycled view is reused only when its tag is of the matching holder type.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.MyGridImageTextItem;
import cn.zhui.client3411624.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageTextAdapter extends BaseAdapter {
	BaseActivity activity;
	/**
	 * Package-visible so ListRefreshTask can swap in the grown list before notifying.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	private CListGridImgTxtView view;

	ImageTextAdapter(CListGridImgTxtView view, BaseActivity activity) {
		this.view = view;
		items = CListGridImgTxtView.getItems(view);
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	@SuppressWarnings("deprecation")
	public final View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		// The content width is the item width minus 20 dp in pixels; with an item width of 240 and
		// a density of 1.5, this gives 240 - 30 = 210.
		int contentWidth = CListGridImgTxtView.getItemWidth(view)
				- ImageUtils.dpToPxF(activity, 20.0f);
		ListItem listItem = (ListItem) items.get(position);
		if (listItem == null) {
			return null;
		}
		boolean isTemplate = false;
		// Only type 1 sets isTemplate, so any other type falls through to the plain layout below.
		if (listItem.template != null && listItem.template.type != 0) {
			switch (listItem.template.type) {
			case 1:
				ImageTextHolder holder;
				// A recycled cell from the plain layout has a TextItemHolder tag and is therefore
				// inflated fresh here.
				if (cell == null || cell.getTag() == null
						|| !(cell.getTag() instanceof ImageTextHolder)) {
					ApiClient.logInfo("CListGridImageTxtActivity new holder");
					holder = new ImageTextHolder(this, (byte) 0);
					cell = inflater.inflate(R.layout.image_text_item, null);
					holder.imageView = (ImageView) cell
							.findViewById(R.id.cell_image);
					holder.titleView = (TextView) cell
							.findViewById(R.id.title);
					holder.tabLayout = (RelativeLayout) cell
							.findViewById(R.id.cell_tab);
					holder.labelView = (TextView) cell
							.findViewById(R.id.cell_label);
					holder.priceView = (TextView) cell
							.findViewById(R.id.cell_price);
					holder.originalPriceView = (TextView) cell
							.findViewById(R.id.cell_oldprice);
					// The image is sized to a square of the content width, and these sizes are set
					// only when the cell is created.
					holder.imageView.getLayoutParams().width = contentWidth;
					holder.imageView.getLayoutParams().height = contentWidth;
					holder.tabLayout.getLayoutParams().width = contentWidth;
					// The tab strip is the content width wide and a quarter of it plus 10 high;
					// for a content width of 210, that is 52 + 10 = 62.
					holder.tabLayout.getLayoutParams().height = (contentWidth / 4) + 10;
					cell.setTag(holder);
				} else {
					holder = (ImageTextHolder) cell.getTag();
				}
				// An empty template image hides the view. When shown, the picture comes from
				// listItem.imageUrl.
				if (!listItem.template.detail.image.equals("")) {
					holder.imageView.setVisibility(View.VISIBLE);
					activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,
							listItem.imageUrl, contentWidth, contentWidth), holder.imageView, activity.defaultImage, contentWidth, contentWidth, null,
							0);
				} else {
					holder.imageView.setVisibility(View.GONE);
				}
				if (!listItem.template.detail.title.equals("")) {
					holder.titleView.setVisibility(View.VISIBLE);
					holder.titleView.setText(Html
							.fromHtml(listItem.template.detail.title));
				} else {
					holder.titleView.setVisibility(View.GONE);
				}
				// The badge drawable is looked up by the name "tab_" plus the id. A tabId of 0
				// uses the default badge.
				if (listItem.template.detail.tabId != 0) {
					int tabImageId = ImageUtils.getDrawableId(activity,
							"tab_" + listItem.template.detail.tabId);
					// When no bundled drawable has that name, TabIconLoader is started to set the
					// background instead.
					if (tabImageId == 0) {
						new TabIconLoader(activity, holder.tabLayout, "tab_"
								+ listItem.template.detail.tabId).execute();
					} else {
						holder.tabLayout.setBackgroundResource(tabImageId);
					}
				} else {
					holder.tabLayout.setBackgroundResource(R.drawable.tab_badge_default);
				}
				// A price of exactly "0" hides the price view. An empty price string is still
				// shown.
				if (!listItem.template.detail.price.equals("0")) {
					holder.priceView.setVisibility(View.VISIBLE);
					// The currency resource picks the format. "0" puts the money prefix before the
					// raw price, "2" puts a fixed suffix after the thousands-formatted price, and
					// any other value puts the prefix before the formatted price.
					if (activity.getString(R.string.currency).equals(
							"0")) {
						holder.priceView.setText(activity
								.getString(R.string.money)
								+ listItem.template.detail.price);
					} else if (activity.getString(R.string.currency)
							.equals("2")) {
						String formatted = ImageUtils.formatThousands(listItem.template.detail.price);
						holder.priceView.setText(formatted + "\u5186");
					} else {
						String formatted = ImageUtils.formatThousands(listItem.template.detail.price);
						holder.priceView.setText(activity
								.getString(R.string.money)
								+ formatted);
					}
				} else {
					holder.priceView.setVisibility(View.GONE);
				}
				// The original price is hidden when "0" or empty, and shown struck through.
				if (!listItem.template.detail.originalPrice.equals("0")
						&& !listItem.template.detail.originalPrice.equals("")) {
					holder.originalPriceView.setVisibility(View.VISIBLE);
					holder.originalPriceView.setText(activity
							.getString(R.string.money)
							+ listItem.template.detail.originalPrice);
					holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder.originalPriceView.setVisibility(View.GONE);
				}
				// Ids 1 to 4 each map to a label colour, and any other non-zero id shares the
				// colour of id 3. With a tabId of 0, the holder keeps the colour it already had.
				if (listItem.template.detail.tabId != 0) {
					switch (listItem.template.detail.tabId) {
					case 1:
						holder.labelColor = -7500403;
						break;
					case 2:
						holder.labelColor = -11499221;
						break;
					case 3:
						holder.labelColor = -48636;
						break;
					case 4:
						holder.labelColor = -15424599;
						break;
					default:
						holder.labelColor = -48636;
						break;
					}
				}
				if (!listItem.template.detail.label.equals("")) {
					holder.labelView.setVisibility(View.VISIBLE);
					holder.labelView.setBackgroundColor(holder.labelColor);
					holder.labelView.setText(listItem.template.detail.label);
				} else {
					holder.labelView.setVisibility(View.GONE);
				}
				// Template cells get a touch listener and a click listener on the whole cell, and
				// their background is reset to the normal list colour on each bind.
				cell.setOnTouchListener(new ImageTouchListener(this));
				cell.setBackgroundColor(activity.getResources()
						.getColor(R.color.list_bg_normal));
				cell.setOnClickListener(new ImageTextClickListener(this,
						listItem));
				isTemplate = true;
				break;
			}
		}
		// This branch runs for items without a template, with template type 0, or with any type
		// other than 1.
		if (!isTemplate) {
			TextItemHolder plainHolder;
			// A recycled template cell carries an ImageTextHolder and is replaced by a new
			// MyGridImageTextItem here.
			if (cell == null || cell.getTag() == null
					|| !(cell.getTag() instanceof TextItemHolder)) {
				plainHolder = new TextItemHolder(this, (byte) 0);
				MyGridImageTextItem myGridImageTextItem = new MyGridImageTextItem(
						activity, contentWidth, true);
				plainHolder.imageView = myGridImageTextItem.imageView;
				plainHolder.titleView = myGridImageTextItem.titleView;
				plainHolder.descriptionView = myGridImageTextItem.descriptionView;
				cell = myGridImageTextItem;
				cell.setTag(plainHolder);
			} else {
				plainHolder = (TextItemHolder) cell.getTag();
			}
			// The cell is the full item width, with its height wrapping the content.
			cell.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getItemWidth(view),
					AbsListView.LayoutParams.WRAP_CONTENT));
			cell.setClickable(true);
			plainHolder.imageView.setAdjustViewBounds(false);
			plainHolder.imageView.setScaleType(ImageView.ScaleType.CENTER);
			plainHolder.titleView.setText(Html.fromHtml(listItem.title));
			plainHolder.descriptionView.setText(Html.fromHtml(listItem.description));
			// The image is requested at 90% of the content width, for example 210 * 0.9 = 189.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, listItem.imageUrl,
					(int) (((double) contentWidth) * 0.9d)), plainHolder.imageView, activity.defaultImage, (int) (((double) contentWidth) * 0.9d), 0, null, 0);
			// Here only the image is clickable through this listener, unlike the template layout,
			// which listens on the whole cell.
			plainHolder.imageView.setOnClickListener(new ImageTextClickListener(this, listItem));
		}
		return cell;
	}

}
