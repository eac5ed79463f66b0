/*
 * Parses a product's detail answer into four parts and a gallery, serializable so it can be passed
 * whole. Each Part is built even when its key is absent, so every part is non-null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A product's detail: the product, its extra row, secondary button, bottom row and gallery. */
public class DetailPayload implements Serializable {
	public Part product;
	public Part extra;
	public Part secondary;
	public Part bottom;
	/**
	 * The gallery stays an empty list when Gallery is absent.
	 */
	public ArrayList<ImageItem> gallery = new ArrayList<ImageItem>();

	public DetailPayload(JSONObject o) {
		product = new Part(o.optJSONObject("Product"));
		extra = new Part(o.optJSONObject("Extra"));
		secondary = new Part(o.optJSONObject("Secondary"));
		bottom = new Part(o.optJSONObject("Bottom"));
		JSONArray array = o.optJSONArray("Gallery");
		for (int i = 0; array != null && i < array.length(); i++)
			gallery.add(new ImageItem(array.optJSONObject(i)));
	}

	/** One block of the page; texts are "" when absent, action and button null. */
	public static class Part implements Serializable {
		public ActionItem action;
		public String[] imageUrls;
		public String title, subtitle, price, originalPrice, promo, stock, brand, detail, text, imageUrl, icon;
		public Button button;

		Part(JSONObject o) {
			if (o == null)
				o = new JSONObject();
			if (o.has("Action"))
				action = new ActionItem(o.optJSONObject("Action"));
			JSONArray images = o.optJSONArray("ImageUrls");
			// The array is sized from ImageUrls and has length 0 when the key is absent, so it is
			// never null.
			imageUrls = new String[images == null ? 0 : images.length()];
			for (int i = 0; i < imageUrls.length; i++)
				imageUrls[i] = images.optString(i);
			title = o.optString("Title");
			subtitle = o.optString("Subtitle");
			price = o.optString("Price");
			originalPrice = o.optString("OriginalPrice");
			promo = o.optString("Promo");
			stock = o.optString("Stock");
			brand = o.optString("Brand");
			detail = o.optString("Detail");
			text = o.optString("Text");
			imageUrl = o.optString("ImageUrl");
			icon = o.optString("Icon");
			if (o.has("Button"))
				button = new Button(o.optJSONObject("Button"));
		}
	}

	/** A button: shown or not, its text, disabled, and its style 0-2. */
	public static class Button implements Serializable {
		public boolean visible;
		public String text;
		public boolean disabled;
		public int style;

		Button(JSONObject o) {
			// Visible defaults to true when the key is absent, while disabled defaults to false
			// and style to 0.
			visible = o.optBoolean("Visible", true);
			text = o.optString("Text");
			disabled = o.optBoolean("Disabled");
			style = o.optInt("Style");
		}
	}
}
