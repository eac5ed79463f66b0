/*
 * Pairs a title with the ShopItem entries parsed from the same JSON object's "Items" array.
 * UserInfoResponse uses it for its groups.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A titled group of entries. */
public class ShopGroup implements Serializable {
	public String title;
	public Content content = new Content();

	public static class Content implements Serializable {
		public ArrayList items;
	}

	public ShopGroup(JSONObject o) {
		title = o.optString("Title");
		// ShopItem.list returns an empty list when "Items" is missing.
		content.items = ShopItem.list(o, "Items");
	}
}
