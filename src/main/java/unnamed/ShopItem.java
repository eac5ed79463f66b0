package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An entry of a list or a page: pictures, title (HTML), text, icon, where it comes from, the
 * action it opens, and its price when it is for sale.
 */
public class ShopItem implements Serializable {
	/** The source line of an entry. */
	public static class Source implements Serializable {
		private String text;

		public String getText() {
			return text;
		}
	}

	public ArrayList images = new ArrayList();
	public String title;
	public String text;
	public String iconUrl;
	public Source source;
	public ActionItem action;
	public Money price;

	public ShopItem(JSONObject o) {
		JSONArray array = o.optJSONArray("Images");
		for (int i = 0; array != null && i < array.length(); i++)
			images.add(array.optString(i));
		if (images.isEmpty())
			images.add("");
		title = o.optString("Title");
		text = o.optString("Text");
		iconUrl = o.optString("IconUrl");
		if (!o.optString("Source").equals("")) {
			source = new Source();
			source.text = o.optString("Source");
		}
		action = new ActionItem(o.optJSONObject("Action") == null ? new JSONObject() : o.optJSONObject("Action"));
		price = new Money(o.optJSONObject("Price"));
	}

	static ArrayList list(JSONObject parent, String key) {
		ArrayList items = new ArrayList();
		JSONArray array = parent.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ShopItem(array.optJSONObject(i)));
		return items;
	}
}
